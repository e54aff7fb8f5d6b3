/*
 * Shows a tour product's itinerary as one HTML page instead of stepping through days. onCreate
 * reads goods_id and model from the arguments and requests day 1. In the reply, org.json checks
 * the status, Gson turns tourline_detail into PlanByDay objects, and those are sorted and joined
 * into one HTML string in trip_info. setGUIWidget then writes day_title and trip_info into the
 * views. parseJson must run before setGUIWidget, because the fields it fills are what setGUIWidget
 * renders.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cytebex.tool.Util;
import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;
import cn.cytebex.tool.debug.ShowInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.PlanByDay;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商品的旅游线路指导,返回的数据是旅游线路的第一天,并且包含了每一天的旅游线路指导.
 *
 */
public class ProductDetailByDay extends BaseFragment {
    private static final String TAG = "com.meltavik.sellingapp.fragment.ProductDetailByDay";
    private static final boolean DEBUG = true;
    private static final boolean DEBUG_TOAST = false;
    private LogInterface mLog = LogTool.getLogType();
    private ShowInterface mShow;

    /**
     * Key and values of the status field in every reply parsed here.
     */
    private static final String RSP = "rsp";
    private static final String SUCC = "succ";
    private static final String FAIL = "fail";

    private View view;
    private String goods_id;
    private String model;
    /**
     * Never changes in this class, so the only request made asks for day 1.
     */
    private String day_th = "1";

    private String day_title;
    private String day_num;
    private String trip_info;
    /**
     * parseJson replaces this with a new list from Gson rather than filling it in place.
     */
    private List<PlanByDay> planByDaysList = new ArrayList<PlanByDay>();
    //VIEW
    private TextView detailTitleTv;
    private WebView detailContentWv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        mShow = LogTool.getShowType(getActivity());
        if (data != null) {
            goods_id = data.getString("goods_id");
            model = data.getString("model");
            // setGUIWidget uses the title view and WebView assigned in onCreateView, so this
            // relies on the view existing before the reply arrives.
            loadData(day_th);
            mLog.v(DEBUG,TAG,"onCreate()-> goods_id="+goods_id+"\t model="+model);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused across onCreateView calls.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_product_detail_by_day, null);
            detailTitleTv = (TextView) view.findViewById(R.id.detailTitleTv);
            detailContentWv = (WebView) view.findViewById(R.id.detailContentWv);
        }

        // The cached view may still belong to an earlier container, and Android will not add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void displayTab() {
    }

    //-----------------------http request >>>>>
    private void loadData(String day) {
        RequestParams params = new RequestParams();
        params.put("model", model);
        params.put("act", "get_detail");
        params.put("goods_id", goods_id);
        params.put("day_th", day);

        HttpManager.get("http://www.tour-app.example/api_ddd/goods.php", params,
                new ResponseHandler(getActivity(), true) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        mLog.v(DEBUG,TAG,"onSuccess()-> result="+result);
                        // Parse first, then render. A failed parse leaves trip_info as it was, and
                        // setGUIWidget still runs.
                        parseJson(result);
                        setGUIWidget();
                        super.onSuccess(statusCode, headers, responseBody);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                        mLog.i(DEBUG,TAG,"ResponseHandler -> onFaliure()");
                        Util.Toast(getActivity(),"没有返回数据");
                    }
                }, 5000);
    }
    //-----------------------http response >>>>
    private void parseJson(String result){
        try {
            JSONObject object = new JSONObject(result);
            // A missing rsp defaults to "fail" and counts as an error. Any status other than
            // "succ" falls to the last branch and gets the same toast.
            if (FAIL.equals(object.optString(RSP, FAIL))) {
                Util.Toast(getActivity(),"返回数据错误！");
            } else if (SUCC.equals(object.optString(RSP))){
                JSONObject dataObj = object.optJSONObject("data");
                if(dataObj != null){
                    //tourline_detail
                    JSONArray tourlineArr = dataObj.optJSONArray("tourline_detail");
                    // A missing array becomes empty, so Gson yields an empty list and trip_info
                    // ends up as an empty string instead of staying null.
                    if (tourlineArr == null) tourlineArr = new JSONArray();
                    mLog.v(DEBUG,TAG,"dataObj!= null \t tourlineArr="+tourlineArr.toString());


                    //解析到集合PlanByDaysList中
                    Gson gson = new Gson();
                    // The TypeToken subclass gives Gson the generic List<PlanByDay> type it needs
                    // to build typed elements.
                    Type listType = new TypeToken<List<PlanByDay>>(){}.getType();
                    planByDaysList = gson.fromJson(tourlineArr.toString(),listType);
                    //对集合中的数据进行排序
                    Collections.sort(planByDaysList);
                    //planByDaysList 转化为成一个trip_info
                    PlanByDaysList2tripInfo();
                }

            } else {
                Util.Toast(getActivity(),"返回数据错误！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mLog.e(DEBUG,TAG,"parseJsonType0() exception");
            Util.Toast(getActivity(),"parseJsonType0() exception");
        }
    }

    //---------------------set GUI widgets
    private void setGUIWidget(){
        mLog.v(DEBUG,TAG,"trip_info="+trip_info+"\t detailContentWv="+detailContentWv);
        if(day_title != null){
            detailTitleTv.setText(day_title);
        }
        if(trip_info != null){
            // No base URL is given, so the HTML is rendered on its own as UTF-8 text.
            detailContentWv.loadDataWithBaseURL(null, trip_info,
                    "text/html", "utf-8", null);
            // Makes the WebView background transparent so the fragment's own background shows
            // through.
            detailContentWv.setBackgroundColor(detailContentWv.getResources().getColor(R.color.webview_transparent));
            detailContentWv.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            detailContentWv.getSettings().setSupportZoom(true);
            detailContentWv.getSettings().setUseWideViewPort(true);
            detailContentWv.getSettings().setBuiltInZoomControls(true);
            detailContentWv.getSettings().setLoadWithOverviewMode(true);
        }
    }

    /**
     * One plan yields its trip_info alone. Any other count puts a day heading numbered by sorted
     * position before each entry and adds line breaks after it. Two plans A and B give "第1天<br
     * />A<br /><br /><br />第2天<br />B<br /><br /><br />", and zero plans give an empty string.
     */
    private void PlanByDaysList2tripInfo(){
        StringBuilder builder = new StringBuilder();
        if(planByDaysList.size() == 1){
            builder.append(planByDaysList.get(0).getTrip_info());
            trip_info = builder.toString();
        }
        else{
            for(int i=0;i < planByDaysList.size();i++){
                builder.append("第"+(i+1)+"天");
                builder.append("<br />");
                builder.append(planByDaysList.get(i).getTrip_info());
                builder.append("<br /><br /><br />");
            }
            trip_info = builder.toString();
        }
    }
}
