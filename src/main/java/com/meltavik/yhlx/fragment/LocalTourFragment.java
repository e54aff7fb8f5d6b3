/*
 * Shows a paged, sortable list of goods for the current country or city and feeds it to a
 * ProductAdapter. loadData (plain catalogue) and loadSearchData (keyword search) build their
 * requests from the shared fields page, order_by and turn plus the location held in Utils.
 * Responses to both go through TourHandler into parseJSON, which replaces the list on a first page
 * and appends to it when isLoadMore is set. Scrolling to the end advances page and repeats
 * whichever mode isInSearch selects. The sort buttons reset page to "0" and restart a plain load,
 * while search results pushed by MainActivity through onDataChanged switch later pages to search
 * mode.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;
import cn.cytebex.tool.debug.ShowInterface;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.adapter.ProductAdapter;
import com.meltavik.yhlx.info.Goods;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.view.PopupMapShow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalTourFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,MainActivity.OnDataChangeListener {
	private static final String TAG = "fragment,LocalTourFragment";
	private static final boolean DEBUG = true;
	private static final boolean DEBUG_TOAST = true;
	private LogInterface mLog = LogTool.getLogType();
	private ShowInterface mShow;
	private ProductAdapter adapter;
    private ListView listview;
    private View view;
    /**
     * Category filter, taken from the fragment arguments and sent with every catalogue request.
     */
    private String cate_id;
    /**
     * Server flag from the last parsed page: "1" means more pages exist and keeps the footer, "0"
     * means the end was reached and removes it.
     */
    private String page_more;
    private View footerView;
    protected String model;
    /**
     * ListView position of the last visible row, footer included; compared with the adapter count
     * to detect that the end was reached.
     */
    private int lastVisibleItemIndex;
    private List<Goods> list=new ArrayList<Goods>();
    protected String order_by="mouth";
	protected String turn="DESC";
    private ImageView mouthImg,playImg,priceImg;
    /**
     * Page number kept as a string; it is parsed, incremented and written back on each load-more.
     */
    private String page="0";
    private Handler handler=new Handler();
    /**
     * True while a following page is requested, so parseJSON appends instead of replacing and no
     * dialog is requested.
     */
    protected boolean isLoadMore;
    /**
     * Selects loadSearchData instead of loadData for further pages; set by onDataChanged and
     * cleared by the sort buttons.
     */
    private boolean isInSearch=false;
    @Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		Bundle bundle=getArguments();
		if(DEBUG)mLog.v(DEBUG,TAG,"enter onCreate()");
		// Only with arguments is the activity listener registered and the first page loaded;
		// without them the list stays empty until a sort button is tapped.
		if(bundle != null)
		{
			cate_id=bundle.getString("cate_id");
			model=bundle.getString("model");
			if(DEBUG)mLog.v(DEBUG,TAG,"onCreate()  cate_id="+cate_id+"	 model="+model);
			// The cast requires the host activity to be a MainActivity, otherwise it throws
			// ClassCastException.
			MainActivity activity= (MainActivity) getActivity();
			activity.setOnDataChangeListener(this);
			loadData();
		}
	}
	/**
	 * 根据当前搜索内容请求服务器获取符合输入内容的信息
	 */
	private void loadSearchData() {
		RequestParams params = new RequestParams();
		String url = "http://www.travel.example/api/welcome.php";
		params.put("act", "search");
			// Utils.type 1 searches by city name, any other value by country name.
			if(Utils.type == 1)
			{
				params.put("key_words", Utils.cityName);
			}
			else 
			{
				params.put("key_words", Utils.countryName);
			}
		params.put("model", model);
		params.put("page", page);
		params.put("order_by", order_by);
		params.put("turn", turn);
		params.put("member_id",Utils.getMemberId(getActivity()));
		// The second argument equals !isLoadMore; the timeout is 5000 ms.
		HttpManager.get(url, params, new TourHandler(getActivity(), isLoadMore ? false : true), 5 * 1000);//防止更多的时候浮动窗被频繁的打开
	}
    /**
     * 
     * 请求商品数据
     * 
     */
	protected void loadData() {
		RequestParams params = new RequestParams();
		// Utils.type 0 filters by country id, any other value by city id.
		if(Utils.type == 0)
		{
			params.put("country_id",Utils.countryId);
		} else {
			params.put("city_id",Utils.cityId);
		}
		String url = "http://www.travel.example/api/goods_list.php";
		params.put("cate_id", cate_id);
		params.put("act", "get_catelist");
		params.put("order_by", order_by);
		params.put("turn", turn);
		params.put("page", page);
		params.put("member_id", Utils.getMemberId(getActivity()));
		if(DEBUG)
		{
			String string = url + params.toString();
			mLog.v(DEBUG, TAG, "loadData() -> string=" + string);
		}
		HttpManager.get(url, params, new TourHandler(getActivity(), isLoadMore ? false : true), 5 * 1000);//防止更多的时候浮动窗被频繁的打开
	}
    /**
     * 解析数据，并添加到对应的列表中
     * @param dataObj
     */
	 protected void parseJSON(final JSONObject dataObj) {
			// The Handler is bound to the calling thread's Looper, so the list update runs on a
			// later pass of that thread's message loop rather than inside the caller.
			new Handler().post(new Runnable() {
    		@Override
    		public void run() {
    		 if(dataObj!= null)
				{
					page_more = dataObj.optString("page_more");
					JSONArray array = dataObj.optJSONArray("goods_list");
					// Other page_more values leave the footer as it is; the count checks keep the
					// footer from being removed twice or added twice.
					if("0".equals(page_more))
						if(listview.getFooterViewsCount() > 0)listview.removeFooterView(footerView);
					if("1".equals(page_more))
						if(listview.getFooterViewsCount() == 0)listview.addFooterView(footerView);
					// An empty first page clears the old rows, so results from a previous sort or
					// location don't stay on screen.
					if(!isLoadMore && (array == null || array.length() == 0))
					{
						list.clear();
						adapter.notifyDataSetChanged(list);
					}
					if(array != null && array.length() > 0)
					{
						// A first page replaces the list and later pages append: page "0" with 10
						// goods gives 10 rows, and page "1" with 10 more makes 20.
						if(!isLoadMore) list.clear();
						for (int i = 0; i < array.length(); i++) {
							JSONObject goodsObj = array.optJSONObject(i);
							String model = goodsObj.optString("model");
							String goods_id = goodsObj.optString("goods_id");
							String goods_name = goodsObj.optString("goods_name");
							String goods_pic = goodsObj.optString("goods_pic");
							String goods_point = goodsObj.optString("goods_point");
							String low_price = goodsObj.optString("low_price");
							String playtime = goodsObj.optString("playtime");
							String goods_is_wanttogo = goodsObj.optString("goods_is_wanttogo");
							String comment_content = goodsObj.optString("comment_content");
							String comment_member_pic = goodsObj.optString("comment_member_pic");
							Goods goods = new Goods(model, goods_id, goods_name, goods_pic, goods_point,goods_is_wanttogo, low_price, playtime,comment_content,comment_member_pic);
							list.add(goods);
						}
						// On a first page a new adapter is built and set, which also brings the
						// list back to its top.
						if(isLoadMore) adapter.notifyDataSetChanged(list);
						else
						{
							adapter = new ProductAdapter(getActivity(),list);
							listview.setAdapter(adapter);
						}
					}
				}
    		}
    	});
	}
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		if(view == null)
		{
			// The view is inflated once and cached, so list contents and listeners survive the
			// fragment being shown again.
			view = inflater.inflate(R.layout.local_tour_fragment, null);
			listview = (ListView) view.findViewById(R.id.locallist1);
			view.findViewById(R.id.local_mouth).setOnClickListener(this);
			view.findViewById(R.id.local_price).setOnClickListener(this);
			view.findViewById(R.id.local_play).setOnClickListener(this);
			mouthImg=(ImageView) view.findViewById(R.id.local_mouth_img);
			priceImg=(ImageView) view.findViewById(R.id.local_price_img);
			playImg=(ImageView) view.findViewById(R.id.local_play_img);
			adapter = new ProductAdapter(getActivity(),list);
			listview.setOnItemClickListener(this);
			footerView=LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
			listview.addFooterView(footerView);
			//设置适配器
			listview.setAdapter(adapter);
			//设置滑动事件
			listview.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if(scrollState == SCROLL_STATE_IDLE)
					{
						// With 10 adapter rows and the footer at position 10, lastVisibleItemIndex
						// is 10 once the footer is on screen, which equals the count and starts a
						// load after the list settles.
						if(adapter.getCount() == lastVisibleItemIndex)
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// page_more is read again after the 2000 ms delay, so a
									// response that arrives in between decides whether paging
									// continues.
									if("1".equals(page_more))
									{
										// "0" becomes "1", and so on; page must hold a decimal
										// integer or parseInt throws.
										int currentpage = Integer.parseInt(page);
										currentpage++;
										page = ""+currentpage;
										isLoadMore=true;
										if(isInSearch)loadSearchData();
										else loadData();
									}
									else if("0".equals(page_more)) {	//已经加载完所有数据
										listview.removeFooterView(footerView);
									}
								}
							}, 2000);
					}
				}
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
					// For example, first visible 5 with 6 rows visible gives 10.
					lastVisibleItemIndex = firstVisibleItem + visibleItemCount - 1;
					if("0".equals(page_more)) {	//已经加载完所有数据
						listview.removeFooterView(footerView);	//移除foot view
					}
					
				}
			});
		}
		// The cached view may still be attached to the container from a previous display;
		// re-adding a view that has a parent throws IllegalStateException, so it is detached
		// first.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.local_mouth: //排序
			isLoadMore=false;
			isInSearch=false;
			page="0";
			// The parity of each column's own counter picks the direction: the first tap sorts
			// ASC, the second DESC, and so on. Switching columns does not reset the other
			// counters.
			if (mouthCount % 2 == 0) {
				mouthImg.setImageResource(R.drawable.shang);
				turn = "ASC";
			} else {
				mouthImg.setImageResource(R.drawable.xia);
				turn = "DESC";
			}
			mouthCount++;
			order_by = "mouth";
			loadData();
			break;
		case R.id.local_price://排序
			isLoadMore=false;
			isInSearch=false;
			page="0";	//排序时页数都从第一页开始
			if (priceCount % 2 == 0) {
				priceImg.setImageResource(R.drawable.shang);
				turn = "ASC";
			} else {
				priceImg.setImageResource(R.drawable.xia);
				turn = "DESC";
			}
			priceCount++;
			
			order_by = "price";
			loadData();
			break;
		case R.id.local_play://排序
			isLoadMore=false;
			isInSearch=false;
			page="0";
			if (playCount % 2 == 0) {
				playImg.setImageResource(R.drawable.shang);
				turn = "ASC";
			} else {
				playImg.setImageResource(R.drawable.xia);
				turn = "DESC";
			}
			playCount++;
			order_by = "t_playtime";
			loadData();
			break;
			
		case R.id.st_back_btn3:
			super.onClick(v);
			break;

		// Page and isLoadMore are reset before leaving for the search screen, so results that come
		// back start a fresh first page.
		case R.id.st_right_Show3:			//点击搜索
			isLoadMore=false;
			page="0";
			Fragment searchFragment=new SearchFragment();
			Bundle bundle=new Bundle();
			bundle.putString("model", model);
			searchFragment.setArguments(bundle);
			startFragment(searchFragment);
			break;
		case R.id.st_right_Show33:			//点击默认的小图标时的响应事件
			loadCityMap();
			break;
		default:
			break;	
		}
	}
	/**
	 * Tap counters for the three sort columns, used only for their parity.
	 */
	private int mouthCount;
	private int playCount;
	private int priceCount;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Taps on the footer row have positions at or past the list size and are ignored; with 10
		// goods the footer is position 10.
		if(list.size() > position)
		{
			Goods good=list.get(position);
			Bundle bundle=new Bundle();
			bundle.putString("goods_name", good.getGoods_name());
			bundle.putString("goods_id", good.getGoods_id());
			bundle.putString("model", good.getModel());
			// "Tourline" and every model other than "Beautiful" open LocalFoodFragment; only
			// "Beautiful" opens LocalPlaceFragment.
			if("Tourline".equals(good.getModel()))
			{
				Fragment fragment=new LocalFoodFragment();
				fragment.setArguments(bundle);
				startFragment(fragment);
			}
			else if("Beautiful".equals(good.getModel()))
			{
				Fragment fragment=new LocalPlaceFragment();
				fragment.setArguments(bundle);
				startFragment(fragment);
			} 
			else {
				Fragment fragment=new LocalFoodFragment();
				fragment.setArguments(bundle);
				startFragment(fragment);
			}
		}
	}
	//tab的显示状态内容
	@Override
	public void displayTab() {
			// The title follows Utils.type the same way loadData does: 0 shows the country name,
			// anything else the city name.
			setTabShow(false, true);
			if(Utils.type == 0) {
				switchTitle(3, Utils.countryName);
			} else {
				switchTitle(3, Utils.cityName);
			}
			
			// These header icons belong to the activity, so this fragment sets their images and
			// listener when shown, and onDestroy sets them back.
			ImageView iv = (ImageView) getActivity().findViewById(R.id.st_right_Show3);
			iv.setImageResource(R.drawable.icon_shou);
			iv.setOnClickListener(this);
			ImageView smallIcon = (ImageView) getActivity().findViewById(R.id.st_right_Show33);
			smallIcon.setImageResource(R.drawable.ico_world);
	}
	@Override
	public void onDestroy() {
		ImageView iv = (ImageView) getActivity().findViewById(R.id.st_right_Show3);
		iv.setImageResource(R.drawable.ico_world);
		ImageView smallIcon = (ImageView) getActivity().findViewById(R.id.st_right_Show33);
		smallIcon.setImageResource(R.drawable.icon_i);
		super.onDestroy();
	}
	/*
	 * 加载地图
	 */
	private void loadCityMap() {
		RequestParams params = null;
		String url = null;
		// Utils.type 1 requests the city map, any other value the country map; the timeout is 3000
		// ms.
		if(Utils.type == 1) {
			params = new RequestParams("city_id", Utils.cityId);
			url = "http://www.travel.example/api/city.php" + "?act=get_map";
			Toast.makeText(getActivity().getApplicationContext(), "city id :" + Utils.cityName, Toast.LENGTH_SHORT).show();
		} else {
			params = new RequestParams("country_id", Utils.countryId);
			url = "http://www.travel.example/api/country.php" + "?act=get_map";
			Toast.makeText(getActivity().getApplicationContext(), "country_id :" + Utils.countryName, Toast.LENGTH_SHORT).show();
		}
		HttpManager.get(url, params, new ResponseHandler(getActivity(), true) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String result = new String(responseBody);
				try {
					JSONObject obj = new JSONObject(result);
					if ("succ".equals(obj.optString("rsp"))) {
						JSONObject dataObj = obj.optJSONObject("data");
						String cityMap = dataObj.optString("city_map");
						// Only a "succ" response loads the map URL; MapLoadListener shows the
						// bitmap or a toast on failure.
						ImageLoader.getInstance().loadImage(cityMap, new MapLoadListener());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		}, 3 * 1000);

	}
	private class MapLoadListener implements ImageLoadingListener {
		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			Toast.makeText(getActivity().getApplicationContext(), "暂无相关图片", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if( loadedImage != null ){
				Drawable bd = new BitmapDrawable( loadedImage );
				PopupMapShow p = new PopupMapShow(getActivity(), bd);
				PopupWindow popup = p.init();
				// The popup is centred on the window, using the list only as an anchor for the
				// window token.
				popup.showAtLocation(listview, Gravity.CENTER, 0, 0);
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	}
	/**
	 * Handles goods responses: "fail" shows the server's data text, "succ" hands the data object
	 * to parseJSON, and anything else or unparsable JSON shows an error toast. The superclass
	 * callback always runs last.
	 */
	protected class TourHandler extends ResponseHandler{
		public TourHandler(Context context, boolean isShow) {
			super(context, isShow);
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
			if(DEBUG)mLog.v(DEBUG, TAG, "TourHandler() onFailure");
			super.onFailure(statusCode, headers, responseBody, error);
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result = new String(responseBody);
			System.out.println(result);
			if(DEBUG)mLog.v(DEBUG, TAG, "onSuccess() result=" + result);
			try {
				JSONObject obj = new JSONObject(result);
				if("fail".equals(obj.optString("rsp")))
				{	
					Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
				} else if("succ".equals(obj.optString("rsp"))) {
					JSONObject dataObj = obj.optJSONObject("data");
					parseJSON(dataObj);
				} else {
					Toast.makeText(getActivity() , "请求失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				Toast.makeText(getActivity(), "数据解析失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			super.onSuccess(statusCode, headers, responseBody);
		}
	}
	@Override
	public void onDataChanged(Bundle bundle) {
		// Search mode is set even when the bundle is null, so later pages come from
		// loadSearchData.
		isInSearch=true;
		if(bundle != null)
		{
			try {
				System.out.println("onDataChanged");
				// The bundle's "json" string must be the same data object that a "succ" response
				// carries, because it goes through the same parseJSON path.
				String json = bundle.getString("json");
				JSONObject dataObj = new JSONObject(json);
				parseJSON(dataObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
