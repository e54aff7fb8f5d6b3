/*
 * Shows one paged, pull-to-refresh list of goods for a city and category, fetched by POST to
 * goodListUrl. initData reads city_id, class_id and category_id from the arguments. resetAndLoad
 * requests page 1, and onDismiss advances page and requests the next page while it stays within
 * totalpage. onResult appends each page to goodsList, clears the list when page 1 arrives, and
 * pushes the whole list into the adapter. onResumeLazy reloads from page 1 on every resume.
 */
package com.meltavik.yhlx.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.callback2.CompleteCallback;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.NetworkChecker;
import com.taltaza.board.util.ToastUtil;
import com.baoyz.widget.PullRefreshLayout;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseFragment2;
import com.meltavik.yhlx.bean.GoodsDataBean;
import com.meltavik.yhlx.bean.GoodsInfoBean;
import com.meltavik.yhlx.ui.activity.ProductInfoActivity;
import com.meltavik.yhlx.ui.widget.DismissCallback;
import com.meltavik.yhlx.ui.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityTagFragment extends BaseFragment2
		implements AdapterView.OnItemClickListener,
		CompleteCallback, PullRefreshLayout.OnRefreshListener, DismissCallback {
	
	@Bind(R.id.listview)
	public LoadMoreListView listview;
	@Bind(R.id.swipeRefreshLayout)
	public PullRefreshLayout swipeRefreshLayout;
	@Bind(R.id.root_rl)
	public RelativeLayout root_rl;
	
	private GoodsDataBean goodsData;
	private HolderAdapter<GoodsInfoBean> adapter;
	private List<GoodsInfoBean> goodsList = new ArrayList<>();
	
	private int page =1;
	private String cityId = "";
	private String classId = "";
	private String categoryId = "0";
	private String cityOrCountry = "";
	
	@Override
	protected void onCreateContentLazy(Bundle savedInstanceState) {
		super.onCreateContentLazy(savedInstanceState);
		
		setLayout(R.layout.fragment_city_tag);
		
		ButterKnife.bind(this, getRootView());
		
		// Setup runs only with a network. When it is skipped, onResumeLazy performs it later
		// because adapter is still null.
		if(NetworkChecker.isNetworkAvailable(getActivity())){
			initViews();
			initData();
			initListeners();
		}
	}
	
	@Override
	public void initData() {
		cityId = getArguments().getString("city_id");
		classId = getArguments().getString("class_id");
		categoryId = getArguments().getString("category_id");
	}
	
	@Override
	public void initViews() {
		swipeRefreshLayout.setRefreshStyle(2);
		// The spinner starts at once, and onResult or its early return turns it off.
		swipeRefreshLayout.setRefreshing(true);
		adapter = new CityGoodsAdapter(this, getActivity(), R.layout.item_product);
		listview.setAdapter(adapter);
	}
	
	@Override
	public void initListeners() {
		// The list reports item clicks, the no-data case and load-more requests back to this
		// fragment.
		listview.setOnItemClickListener(this);
		listview.setNoDataCallBack(this);
		listview.setLoadMoreListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
	}
	
	@Override
	public void onComplete() {
		// This requests the current page again without resetting page to 1.
		swipeRefreshLayout.setRefreshing(true);
		loadGoods();
	}
	
	// pull-to-refresh callback
	@Override
	public void onRefresh() {
		resetAndLoad();
	}
	
	@Override
	public void onResult(int code, Object obj) {
		super.onResult(code, obj);
		
		// Only code REQUEST_CODE_A updates the list. For any other code the handler just stops the
		// spinner below.
		if(code == AppConstants.REQUEST_CODE_A){
			goodsData = (GoodsDataBean) obj;
			
			if(goodsData.getData() == null){
				ToastUtil.show(getActivity(), errorMessage);
				swipeRefreshLayout.setRefreshing(false);
				return;
			}
			
			// For example, pagenum 3 with totalpage 3 marks the list as having no more data.
			listview.setNoMoreData(goodsData.getData().getPagenum() == goodsData.getData().getTotalpage());
			
			// A null goods list or zero total pages shows the empty prompt over root_rl and leaves
			// goodsList unchanged.
			if(goodsData.getData().getGoods_list() == null || goodsData.getData().getTotalpage() == 0){
				listview.setNoDataPrompt(root_rl);
			}else {
				// Page 1 is a fresh load, so the old items are dropped. Later pages append, e.g.
				// page 2's items follow page 1's.
				if(goodsData.getData().getPagenum() == 1) {
					goodsList.clear();
				}
				goodsList.addAll(goodsData.getData().getGoods_list());
				adapter.replaceAll(goodsList);
			}
		}
		
		// This runs for every code except the early return above, so any result stops the spinner.
		swipeRefreshLayout.setRefreshing(false);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored until the adapter holds items.
		if(adapter != null && adapter.getCount() > 0){
			Bundle bundle = new Bundle();
			// goods_id is turned into a string by concatenation. model is passed as is to
			// ProductInfoActivity.
			bundle.putString("goods_id", adapter.getItem(position).getGoods_id()+"");
			bundle.putString("model", adapter.getItem(position).getModel());
			ActivityNavigator.startWithBundle(getActivity(), ProductInfoActivity.class, bundle);
		}
	}
	
	@Override
	protected void onResumeLazy() {
		super.onResumeLazy();
		
		if(NetworkChecker.isNetworkAvailable(getActivity())) {
			// A null adapter means onCreateContentLazy ran without a network and skipped setup.
			if (adapter == null) {
				initViews();
				initData();
				initListeners();
			}
			// A non-empty nickname replaces cityId, and cityOrCountry is taken from the session
			// key. The adapter is cleared first so the previous city's items disappear while the
			// new load runs.
			if (!MainApplication.getInstance().getNickname().equals("")) {
				adapter.clear();
				cityId = MainApplication.getInstance().getNickname();
				cityOrCountry = MainApplication.getInstance().getSessionKey();
			}
			
			resetAndLoad();
			swipeRefreshLayout.setRefreshing(true);
		}
	}
	
	@Override
	protected void onPauseLazy() {
		super.onPauseLazy();
	}
	
	/**
	 * Only page changes between calls here, while cityId and cityOrCountry may be replaced in
	 * onResumeLazy. subject_id is always sent as 2.
	 */
	private void loadGoods(){
		Map<String, String> params = new HashMap<>();
		params.put("city_id", cityId);
		params.put("class_id", classId);
		params.put("pagenum", "" + page);
		params.put("category_id", categoryId + "");
		params.put("cityORcountry", cityOrCountry);
		params.put("subject_id", "2");
		
		// This fragment is the callback, so the parsed GoodsDataBean comes back through onResult.
		AllDao.getInstance().postRequest(ApiUrls.goodListUrl, params, this, GoodsDataBean.class);
	}
	
	private void resetAndLoad(){
		page = 1;
		loadGoods();
	}
	
	@Override
	public void onDismiss() {
		if(goodsData != null && goodsData.getData() != null) {
			// page is incremented before the check. For example, with totalpage 2 and page 2, page
			// becomes 3 and no request is sent. page stays past the end until resetAndLoad sets it
			// back to 1.
			page++;

			if (page <= goodsData.getData().getTotalpage()) {
				loadGoods();
			}
		}
	}
}
