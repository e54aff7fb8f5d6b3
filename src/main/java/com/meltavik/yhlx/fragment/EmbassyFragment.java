/*
 * Shows the travel-tool text for the current country and a type taken from the fragment arguments:
 * onCreateView inflates the layout, posts get_trip_tools with Utils.countryId and that type, and
 * the response handler fills embassy_txt. Nothing is cached, so every onCreateView issues a fresh
 * request.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 大使馆
 */
public class EmbassyFragment extends BaseFragment implements View.OnClickListener {

    private String type;
    private TextView embassy_txt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle data = getArguments();
        if (data != null) {
            // Without arguments, type stays null.
            type = data.getString("type");
        }
        View view = inflater.inflate(R.layout.travel_embassy_support_fragment, container, false);
        embassy_txt = (TextView) view.findViewById(R.id.embassy_txt);
        RequestParams params = new RequestParams();
        params.put("act", "get_trip_tools");
        params.put("country_id", Utils.countryId);
        params.put("type", type);
        HttpManager.post("http://api.travel.example/api/country.php", params, new ResponseHandler(getActivity(), true) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String string = new String(responseBody);
                try {
                    JSONObject obj = new JSONObject(string);
                    if ("fail".equals(obj.optString("rsp"))) {
                        Toast.makeText(getActivity().getApplicationContext(), obj.optString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        String trip_tools = obj.optJSONObject("data").optString("trip_tools");
                        // optString returns an empty string for a missing trip_tools key, so a
                        // missing value and an empty one both show the no-content placeholder.
                        if (!"".equals(trip_tools)) {
                            // The text is parsed by Html.fromHtml, so HTML tags in the server's
                            // text are rendered as styled text instead of being shown literally.
                            embassy_txt.setText(Html.fromHtml("<a>" + trip_tools + "</a>"));
                        } else {
                            embassy_txt.setText("暂无相关内容");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply falls back to the same placeholder as an empty value.
                    e.printStackTrace();
                    embassy_txt.setText("暂无相关内容");
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        }, 3000);
        return view;
    }

    /**
     * 按钮点击 返回
     */
    @Override
    public void onClick(View v) {
        // Only the back button is handled, by delegating to the base class's onClick; clicks on
        // any other view are ignored.
        switch (v.getId()) {
            case R.id.st_back_btn:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void displayTab() {
        setTabShow(false, true);
        switchTitle(1, "旅行工具");
    }
}
