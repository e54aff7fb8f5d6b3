/*
 * Lets the signed-in user bind an email address: onCreateView builds or reuses the layout and
 * calls loadUserInfo, whose GET response decides whether the email field is filled and locked or
 * left open, and onClick posts the typed address when the submit item is pressed. The two paths
 * share the canEdit flag, which starts false, so a submit press is refused until a user-info
 * response has reported an empty email. Both network handlers report their outcome through toasts,
 * and only loadUserInfo's handler changes et_email and canEdit.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定邮箱
 */
public class EmailFragment extends BaseFragment {

    /**
     * Inflated once and kept for the fragment's lifetime, so the title, the listeners and the
     * et_email lookup in onCreateView are set up only on the first call.
     */
    private View view;
    private EditText et_email;
    /**
     * Set only by loadUserInfo's success branch: true when the server's email is blank, false when
     * one is already stored; until then the default false blocks submission.
     */
    private boolean canEdit;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.email_bind, null);
            ((TextView) view.findViewById(R.id.setting_item_title))
                    .setText("绑定邮箱");
            view.findViewById(R.id.setting_item_back).setOnClickListener(this);
            view.findViewById(R.id.setting_item_submit).setOnClickListener(
                    this);
            et_email = ((EditText) view.findViewById(R.id.et_email));

        }
        // A cached view may still be attached to the container from an earlier pass, and Android
        // throws when a view that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Runs on every onCreateView, so each time the screen is shown the field state is read
        // again from the server.
        loadUserInfo();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_item_back:
                backtoFragment();
                break;
            case R.id.setting_item_submit:
                // This path returns instead of breaking, so closeInputMethod at the end of onClick
                // is skipped when binding is refused.
                if (!canEdit) {
                    Toast.makeText(getActivity(), "已绑定了手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                String email = et_email.getText().toString();
                // An invalid address breaks out of the switch, so no request is sent but the
                // keyboard is still closed by closeInputMethod.
                if (!Utils.isEmail(email)) {
                    Toast.makeText(getActivity().getApplicationContext(),
                                   "请输入正确的邮箱",
                                   Toast.LENGTH_SHORT).show();
                    break;
                }
                RequestParams params = new RequestParams();
                params.put("act", "email");
                params.put("memberid", Utils.getUserId(getActivity()));
                params.put("email", email);
                HttpManager.post("http://api.travel.example/api/user_bangding.php", params, new ResponseHandler(getActivity(), true) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String string = new String(responseBody);
                        try {
                            JSONObject obj = new JSONObject(string);
                            // optString yields an empty string when rsp is absent, so any reply
                            // whose rsp is not fail, including one with no rsp at all, is reported
                            // as a success; the data field supplies the failure reason.
                            if ("fail".equals(obj.optString("rsp"))) {
                                Toast.makeText(getActivity().getApplicationContext(), "绑定失败:" + obj.optString("data"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity().getApplicationContext(), "绑定失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        super.onSuccess(statusCode, headers, responseBody);
                    }
                }, 5000);
                break;
        }
        closeInputMethod();
    }

    @Override
    public void displayTab() {
        switchTitle(0, "绑定手机");
    }

    private void loadUserInfo() {
        String memberid = Utils.getMemberId(getActivity());
        HttpManager.get("http://api.travel.example/api/user_info.php",
                        new RequestParams("memberid", memberid), new ResponseHandler(getActivity(), true) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[]
                            responseBody) {
                        String string = new String(responseBody);
                        System.out.println(string);
                        try {
                            JSONObject obj = new JSONObject(string);
                            if ("fail".equals(obj.optString("rsp"))) {
                                Toast.makeText(getActivity().getApplicationContext(), obj.optString("data"), Toast.LENGTH_SHORT).show();
                            } else {
                                String email = obj.optJSONObject("userinfo").optString("email");
                                if (!(email == null || email.trim().length() <= 0)) {
                                    et_email.setText(email);
                                    et_email.setEnabled(false);
                                    canEdit = false;
                                } else {
                                    et_email.setEnabled(true);
                                    canEdit = true;
                                }
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity().getApplicationContext(), "请求个人信息失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A network failure leaves canEdit unchanged, so with its initial false
                        // value submission stays blocked.
                        Toast.makeText(getActivity().getApplicationContext(), "请求个人信息失败", Toast.LENGTH_SHORT).show();
                        super.onFailure(statusCode, headers, responseBody, error);
                    }
                }, 3000);
    }
}
