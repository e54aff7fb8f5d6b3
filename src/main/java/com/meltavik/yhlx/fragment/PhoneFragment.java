/*
 * Shows the screen for binding a mobile number to the user's account. Each time the view is
 * created it fetches the user's profile. A phone already on record fills the field, disables it
 * and clears canEdit, and a blank phone enables the field and sets canEdit. The submit click
 * checks canEdit, validates the number with Utils.isMobliePhone and posts it with the user id.
 * Toasts report every outcome. canEdit is the state shared between the profile callback and the
 * click handler, so a submit only goes through after a profile reply has set it.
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
 * desc: 修改绑定手机界面
 */
public class PhoneFragment extends BaseFragment {
    /**
     * Cached across onCreateView calls so the layout is inflated and its listeners are attached
     * once for the fragment's life.
     */
    private View view;
    private EditText et_phone;
    /**
     * Starts false, so a submit tapped before the profile reply arrives is refused with the
     * already-bound toast.
     */
    private boolean canEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment itself is registered as the click listener, so back and submit both land in
        // onClick below.
        if (view == null) {
            view = inflater.inflate(R.layout.phone_bind, null);
            ((TextView) view.findViewById(R.id.setting_item_title)).setText("绑定手机");
            view.findViewById(R.id.setting_item_back).setOnClickListener(this);
            view.findViewById(R.id.setting_item_submit).setOnClickListener(this);
            et_phone = (EditText) view.findViewById(R.id.et_phone);
        }

        // The cached view may still be attached to the container from an earlier onCreateView, and
        // Android refuses to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Runs on every view creation, so the field's enabled state and canEdit follow the
        // server's current record rather than a stale one.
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
                // This return skips closeInputMethod at the end of onClick, unlike every other
                // path through the switch.
                if (!canEdit) {
                    Toast.makeText(getActivity(), "已绑定了手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                String phone = et_phone.getText().toString();
                // The server is called only for input that passes this check; anything else gets
                // the invalid-number toast and no request.
                if (Utils.isMobliePhone(phone)) {
                    RequestParams params = new RequestParams();
                    params.put("act", "mob");
                    params.put("memberid", Utils.getUserId(getActivity()));
                    params.put("phone", phone);
                    HttpManager.post("http://www.tour-app.example/api_ddd/user_bangding.php", params, new ResponseHandler(getActivity(), true) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String result = new String(responseBody);
                            try {
                                JSONObject object = new JSONObject(result);
                                // Only an explicit "fail" status counts as failure; any other
                                // value, including a missing rsp, shows the success toast.
                                if ("fail".equals(object.optString("rsp"))) {
                                    Toast.makeText(getActivity().getApplicationContext(), "绑定失败:" + object.optString("data"), Toast.LENGTH_SHORT).show();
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

                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Reached after back, after an invalid number and after a request is sent.
        closeInputMethod();
    }

    @Override
    public void displayTab() {
        switchTitle(0, "绑定手机");
    }

    private void loadUserInfo() {
        String memberid = Utils.getMemberId(getActivity());
        RequestParams params = new RequestParams("memberid", memberid);
        HttpManager.get("http://www.tour-app.example/api_ddd/user_info.php", params, new ResponseHandler(getActivity(), true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                System.out.println(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if ("fail".equals(object.optString("rsp"))) {
                        Toast.makeText(getActivity().getApplicationContext(), object.optString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject infoObject = object.optJSONObject("userinfo");
                        String phone = infoObject.optString("phone");
                        // A blank value such as "   " counts as no phone, so the field stays
                        // editable.
                        if (phone != null && phone.trim().length() > 0) {
                            et_phone.setText(phone);
                            et_phone.setEnabled(false);
                            canEdit = false;
                        } else {
                            et_phone.setEnabled(true);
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
                // Network or HTTP failures leave canEdit unchanged, which is false unless an
                // earlier reply set it.
                Toast.makeText(getActivity().getApplicationContext(), "请求个人信息失败", Toast.LENGTH_SHORT).show();
                super.onFailure(statusCode, headers, responseBody, error);
            }
        }, 3000);
    }
}
