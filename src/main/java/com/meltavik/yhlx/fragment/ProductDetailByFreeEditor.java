/*
 * Fetches one day of a product's itinerary from the goods API and shows its title in a TextView
 * and its HTML body in a WebView. onCreate reads goods_id and model from the arguments and starts
 * the request at once. The response handler parses the JSON into the day and trip_info fields,
 * then setGUIWidget copies those fields into the widgets that onCreateView inflated. The view is
 * inflated once and reused across onCreateView calls.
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

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailByFreeEditor extends BaseFragment {

	private final static String TAG = "com.meltavik.sellingapp.fragment.ProductDetailByFreeEditor";
	private static final boolean DEBUG = true;
	private LogInterface mLog = LogTool.getLogType();
	private ShowInterface mShow;
	
	private static final boolean DEBUG_TOAST = false;

	private static final String RSP = "rsp";
	private static final String SUCC = "succ";
	private static final String FAIL = "fail";
	
    private String goods_id;
    private String model;
	
    private TextView detailTitleFreeEditorTv;
    private WebView detailContentFreeEditorWv;
    
	private View view;

	/**
	 * Day index sent as day_th on the first request; parseJson later overwrites it with the value
	 * the server returns.
	 */
	private String day_th = "1";
	private String day_num;
	private String day_title;
	private String trip_info;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments no request is made, so the title and the WebView stay empty.
		Bundle bundle = getArguments();
		//此对象用于显示以Toast方式显示信息
		mShow = LogTool.getShowType(getActivity());

		if (bundle != null) {
			
			goods_id = bundle.getString("goods_id");
			model = bundle.getString("model");

			loadData(day_th);

			if(DEBUG){
				mLog.v(DEBUG, TAG, "onCreate()-> goods_id=" + goods_id +"\t" + " model=" + model);
			}
		}
	}

	@Override
	public void displayTab() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view and its widget references are kept in fields, so later onCreateView
		// calls return the same instance.
		if(view ==null){
			view =inflater.inflate(R.layout.fragment_product_detail_by_free_editor, null);

			detailTitleFreeEditorTv =  (TextView) view.findViewById(R.id.detailTitleFreeEditorTv);
			detailContentFreeEditorWv = (WebView) view.findViewById(R.id.detailContentFreeEditorWv);

		}
		ViewGroup viewgroup = (ViewGroup) view.getParent();
		// 复用View前先从原父布局中移除
		if (viewgroup != null) {
			// A View can have only one parent; returning it while still attached to its old
			// container would make the new container's addView throw IllegalStateException.
			viewgroup.removeView(view);
		}

		return view;
		
	}
	
	/**
	 * 加载产品详情数据
	 */
	private void loadData(final String day_th){
		
		// Four query parameters identify the product and the day; the parameter day_th shadows the
		// field of the same name.
		RequestParams paramsPost = new RequestParams();
		paramsPost.put("model", model);
		paramsPost.put("act", "get_detail");
		paramsPost.put("goods_id", goods_id);
		paramsPost.put("day_th", day_th);

		HttpManager.get("http://api.example/api/goods.php", paramsPost, new ResponseHandler(getActivity(), true) {

			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
				// Decoded with the platform default charset.
				String result = new String(responseBody);
				if(DEBUG){
					mLog.v(DEBUG, TAG, "onSuccess()-> result=" + result);
				}
				
				//处理获得的json数据
				parseJson(result);
				
				//显示到界面上
				setGUIWidget();
				
				// The base handler runs only after the fields have been parsed and the widgets
				// updated.
				super.onSuccess(statusCode, headers, responseBody);
			}


			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {

				// On failure the fields keep their previous values and nothing is redrawn; only
				// the toast is shown.
				super.onFailure(statusCode, headers, responseBody, error);
				
				if(DEBUG){
					mLog.i(DEBUG, TAG, "ResponseHandler -> onFaliure()");
				}
				Util.Toast(getActivity(), "没有返回数据");
			}
		}, 5000);		
		
	}

	private void parseJson(String response) {
		
		try {
			JSONObject dataJson = new JSONObject(response);
			
			// A missing "rsp" key defaults to FAIL, so it is handled the same as an explicit
			// failure.
			String rsp = dataJson.optString(RSP, FAIL);
			
			if (FAIL.equals(rsp)) {
				Util.Toast(getActivity(), "返回数据错误！");
				
			} else if (SUCC.equals(dataJson.optString(RSP))) {//成功
				
				JSONObject jsonObject = dataJson.optJSONObject("data");

				if (null != jsonObject){

					JSONArray jsonArray = jsonObject.optJSONArray("tourline_detail");//产品介绍

					if (null != jsonArray) {
						
						// Only the first day in tourline_detail is read; an empty array makes
						// getJSONObject(0) throw, which lands in the catch below and shows the
						// exception toast.
						JSONObject infoObject = jsonArray.getJSONObject(0);
						
						// optString yields "" for a missing key, so after a successful parse these
						// fields are never null.
						day_th =  infoObject.optString("day_th");
						day_title = infoObject.optString("day_title");
						trip_info = infoObject.optString("trip_info");
						day_num = infoObject.optString("day_num");

				   		if(DEBUG){
				   			mLog.v(DEBUG, TAG, "day_title=" + day_title+"\t" 
				   					+"  trip_info=" + trip_info);
				   		}

					}					

				}
				
			} else {
				Util.Toast(getActivity(), "返回数据错误！");
			}
			
			
			
		} catch (JSONException e) {
			e.printStackTrace();
			if (DEBUG) {
				mLog.e(DEBUG, TAG, "parseJsonType0() exception");
			}
			Util.Toast(getActivity(), "parseJsonType0() exception");
		}
		
	}

	private void setGUIWidget() {
		
		// The fields are null only until a parse succeeds, so these checks leave the widgets
		// unchanged until then.
		if(day_title != null)
			detailTitleFreeEditorTv.setText(day_title);

		//显示html
		if(trip_info != null){
			
			// No base URL is given, so relative paths inside trip_info are not resolved against
			// any site.
			detailContentFreeEditorWv.loadDataWithBaseURL(null,trip_info, "text/html", "utf-8", null);
			
			//使webview背景是透明的，默认白色
			detailContentFreeEditorWv.setBackgroundColor(detailContentFreeEditorWv.getResources().getColor(R.color.webview_transparent));
			detailContentFreeEditorWv.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
			
			// The settings are reapplied on every call; wide viewport with overview mode fits wide
			// pages to the screen width, and pinch zoom is enabled.
			detailContentFreeEditorWv.getSettings().setSupportZoom(true);
			detailContentFreeEditorWv.getSettings().setUseWideViewPort(true);
			detailContentFreeEditorWv.getSettings().setBuiltInZoomControls(true);
			detailContentFreeEditorWv.getSettings().setLoadWithOverviewMode(true);  
		}
	
	}
	

}
