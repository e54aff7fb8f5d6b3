/*
 * Shows the ratings and comments for one item and lets a logged-in user post a new one. onCreate
 * reads the item id and model from the fragment arguments and requests the comment list right
 * away. The success callback fills the average score, the comment count and the shared list, then
 * hands that list to the adapter. onCreateView inflates the layout once and reuses it on later
 * calls. displayTab turns a title-bar image into an edit button, and onClick handles that button,
 * the back button and the submit button, which sends the score and text to the same endpoint with
 * a different act value.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.LoginActivity;
import com.meltavik.yhlx.adapter.MouthAdapter;
import com.meltavik.yhlx.info.Comment;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MouthFragment extends BaseFragment {

    private TextView averageView;
    private TextView countView;
    private MouthAdapter adapter;
    private View view;
    /**
     * Item id and model taken from the fragment arguments; both go into the fetch request and the
     * submit request.
     */
    private String goods_id;
    private String model;
    private View commentView;
    private EditText fenView;
    private EditText contentView;

    /**
     * Holds the comments from the latest successful fetch; it is cleared and refilled on each
     * reply that carries a comments array, then passed whole to the adapter.
     */
    private List<Comment> list = new ArrayList<Comment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            goods_id = data.getString("goods_id");
            model = data.getString("model");
            // Without arguments no fetch is made, so the list stays empty and the header texts
            // keep their layout values.
            loadData();
        }
    }

    private void loadData() {
        String url = "http://www.shop.example/api/goods.php";
        RequestParams params = new RequestParams();
        params.put("model", model);
        params.put("act", "get_comments");
        params.put("goods_id", goods_id);
        // The handler parses the reply: rsp "fail" shows the server's data text, "succ" fills the
        // view, and any other rsp or an unparsable body shows a fixed failure toast.
        HttpManager.get(url, params, new ResponseHandler(getActivity(), true) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                System.out.println(result);

                try {
                    JSONObject obj = new JSONObject(result);
                    if ("fail".equals(obj.optString("rsp"))) {
                        Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
                    } else if ("succ".equals(obj.optString("rsp"))) {
                        JSONObject dataObj = obj.optJSONObject("data");
                        if (dataObj != null) {
                            JSONArray commentArray = dataObj.optJSONArray("goods_comments");
                            JSONObject countObj = dataObj.optJSONObject("goods_comments_count");
                            // optString yields an empty string for a missing field, so a missing
                            // average_point reaches getPoint as empty and is shown as 0.
                            if (countObj != null) {
                                String totle_num = countObj.optString("totle_num");
                                String average_point = countObj.optString("average_point");
                                averageView.setText(getPoint(average_point));
                                countView.setText("来自网络" + totle_num + "条评论");
                            }
                            // The list is cleared only when the array is present, so a reply
                            // without goods_comments leaves the earlier comments on screen.
                            if (commentArray != null) {
                                list.clear();
                                for (int i = 0; i < commentArray.length(); i++) {
                                    JSONObject commentObj = commentArray.optJSONObject(i);

                                    String content = commentObj.optString("content");
                                    String addtime = commentObj.optString("addtime");
                                    String point = commentObj.optString("point");
                                    String member_pic = commentObj.optString("member_pic");
                                    String member_name = commentObj.optString("member_name");

                                    // Each field is read with optString, so a missing key becomes
                                    // an empty string in the Comment instead of an error.
                                    list.add(new Comment(content, addtime, point, member_pic, member_name));
                                }

                                adapter.notifyDataSetChanged(list);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                // The base handler's onSuccess runs after parsing, and also after a JSONException,
                // because the catch block does not return.
                super.onSuccess(statusCode, headers, responseBody);
            }

        }, 5000);
    }

    // Rounds the average score to the nearest whole number.
    private String getPoint(String average_point) {
        // Worked example: "4.6" gives 5. Math.rint rounds exact halves to the even neighbour, so
        // "3.5" and "4.5" both give 4. Empty text or text such as "abc" gives "0".
        String s = "0";
        if (TextUtils.isEmpty(average_point)) {
            s = "0";
        } else {
            try {
                double point = Double.parseDouble(average_point);
                int p = (int) Math.rint(point);
                s = "" + p;
            } catch (NumberFormatException e) {
                s = "0";
            }
        }
        return s;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its widgets are built once and kept in fields, so showing this fragment
        // again keeps the same list and form state instead of building a fresh layout.
        if (view == null) {
            view = inflater.inflate(R.layout.mouth_fragment, null);
            averageView = (TextView) view.findViewById(R.id.mouth_fragment_average);
            countView = (TextView) view.findViewById(R.id.mouth_fragment_count);
            ListView listview = (ListView) view.findViewById(R.id.mouth_fragment_list);

            commentView = view.findViewById(R.id.mouth_comment);
            contentView = (EditText) view.findViewById(R.id.mouth_content);
            fenView = (EditText) view.findViewById(R.id.mouth_fenshu);

            // Passing this compiles only because BaseFragment is a View.OnClickListener; clicks
            // from the submit button and the title-bar image both arrive in the onClick below.
            view.findViewById(R.id.mouth_submit).setOnClickListener(this);

            adapter = new MouthAdapter(getActivity());

            listview.setAdapter(adapter);
        }
        // A cached view may still be attached to the container from the last time it was shown;
        // Android rejects adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void displayTab() {
        setTabShow(false, false);
        switchTitle(3, "口碑");
        // Both right-side controls belong to the activity layout, so they are reset each time this
        // tab is displayed: one is hidden and the other becomes the write-comment button.
        getActivity().findViewById(R.id.st_right_Show3).setVisibility(View.GONE);
        ImageView img = (ImageView) getActivity().findViewById(R.id.st_right_Show33);
        img.setImageResource(R.drawable.icon_bianxie);
        img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.st_back_btn3:
            // Back handling is left to BaseFragment.
            super.onClick(v);
            break;
        case R.id.st_right_Show33:
            // A user who is not logged in is sent to the login screen with jump set to false and
            // never sees the form; a logged-in user toggles the comment form open or closed.
            if (!Utils.isLogin(getActivity())) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("jump", false);
                startActivity(intent);
            } else {
                if (commentView.isShown()) {
                    commentView.setVisibility(View.GONE);
                } else {
                    commentView.setVisibility(View.VISIBLE);
                }
            }
            break;
        case R.id.mouth_submit:
            String fenshu = "";
            String content = "";
            // The null checks leave the score and text as empty strings if the fields are not
            // bound; otherwise both are trimmed and sent as entered.
            if (fenView != null) {
                fenshu = fenView.getText().toString().trim();
            }
            if (contentView != null) {
                content = contentView.getText().toString().trim();
            }
            String url = "http://www.shop.example/api/goods.php";
            RequestParams params = new RequestParams();
            params.put("act", "add_comments");
            // The member id comes from the stored login, which the edit button checked before it
            // showed the form.
            params.put("member_id", Utils.getMemberId(getActivity()));
            params.put("model", model);
            params.put("goods_id", goods_id);
            params.put("point", fenshu);
            params.put("comments", content);

            HttpManager.get(url, params, new ResponseHandler(getActivity(), true) {

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                    super.onFailure(statusCode, headers, responseBody, error);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Unlike the fetch handler, this one runs the base onSuccess first; after that
                    // it shows the server's data text for both succ and fail.
                    super.onSuccess(statusCode, headers, responseBody);
                    String result = new String(responseBody);
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj != null) {
                            String rsp = obj.optString("rsp");
                            if ("succ".equals(rsp)) {
                                Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
                            } else if ("fail".equals(rsp)) {
                                Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The text field is cleared after every successful HTTP reply, whatever rsp
                    // says and even if parsing failed. The score field keeps its value, and the
                    // comment list is not fetched again.
                    if (contentView != null) {
                        contentView.setText(null);
                    }

                }
            }, 5000);

            break;
        }
    }
}
