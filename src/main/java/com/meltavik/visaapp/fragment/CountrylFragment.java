/*
 * Shows one country's visa page: the flag, one word-of-mouth review and the list of visa types.
 * onCreateView attaches the adapter and then calls getDataInfo, which fetches and parses JSON on a
 * worker thread and posts the results to the main-thread Handler. The Handler fills the views.
 * Clicks open web pages or the review screen, start a search request, or store the chosen visa in
 * DataApplication's static state before moving on. SearchHandler reads the search reply: it either
 * shows a toast or opens MainActivity with the reply data.
 */
package com.meltavik.visaapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.visaapp.activity.DetailVisaActivity;
import com.meltavik.visaapp.activity.KouBeiActivity;
import com.meltavik.yhlx.ui.activity.CommonWebViewActivity;
import com.meltavik.visaapp.adapter.CountryAdapter;
import com.meltavik.visaapp.info.CountryDetailInfo;
import com.meltavik.visaapp.info.KoubeiInfo;
import com.taltaza.board.util.NetworkChecker;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountrylFragment extends BaseFragment implements
		View.OnClickListener,AdapterView.OnItemClickListener {
	/** 签证列表 */
	private ListView listView;
	/** 标题 */
	private String titles;
	/**
	 * Comes from the "id" argument; it is sent as the request's "id" parameter, passed on to
	 * KouBeiActivity and stored as the country id when a visa is clicked.
	 */
	private String id;// 获取个国家签证列表id
	private CountryAdapter countryAdapter;
	/** 国家签证集合 */
	List<CountryDetailInfo> detailInfo;
	TextView friend;// 旅游
	TextView work;// 工作
	TextView business;// 商务
	TextView tourism;//订金保
	TextView koubeiContent;// 口碑
	ImageView touxiang;// 头像

	private LinearLayout koubeiLayout;// 口碑布局

	/** 国旗 */
	private ImageView bigFlag;

	private String[] price = new String[] { "0", "0", "0", "0" };

	/** 获取数据 */
	private KoubeiInfo koubeiInfo;
	/** 集票网 */
	private Button jipaio;
	/** 集酒网 */
	private Button jiudian;
	/** 当地订 */
	private Button dandDi;
	/**
	 * Message codes that the Handler switches on; they must stay distinct.
	 */
	private final int VISA_INFO_INDEX = 0;
	private final int KOUBEI_INDEX = 1;

	/**
	 * Placeholder decoded once in onCreate; it is shown while the flag loads and when loading
	 * fails.
	 */
	private Bitmap bitmaps;
	/**
	 * The worker thread writes this before it posts the VISA_INFO_INDEX message, so the Handler
	 * reads the new value. If the reply has no "natpath" object, the value stays as it was and no
	 * flag is loaded.
	 */
	String natpath;//国旗图片地址

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are optional; without them id and titles stay null and the request is still
		// made with a null id.
		Bundle bundle = getArguments();
		if (bundle != null) {
			id = bundle.getString("id");
			titles = bundle.getString("title");
		}
		// The list and adapter are built here so onCreateView can attach an adapter that starts
		// out empty.
		detailInfo = new ArrayList<CountryDetailInfo>();
		countryAdapter = new CountryAdapter(getActivity(), detailInfo);

		bitmaps= BitmapFactory.decodeResource(getResources(),
				R.drawable.no_img);
		
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_country_visa, container,
				false);
		// The worker thread fills this object and the Handler reads its content; it is new for
		// each view.
		koubeiInfo = new KoubeiInfo();
		// Must run before setListens and setAdapter, which use the fields it assigns.
		findViews(view);
		hideBelowTabs(true);
		titleInit(view, 1, 0, 0, 1);
		setListens();
		title.setText(titles);
		rightShow.setText("灌水区");
		rightShow.setTextSize(10);
		// setCompoundDrawables draws nothing unless the drawable's bounds are set first.
		Drawable drawableleft = getResources().getDrawable(R.drawable.icon_i);
		drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(),
				drawableleft.getMinimumHeight());
		rightShow.setCompoundDrawables(drawableleft, null, null, null);

		listView.setAdapter(countryAdapter);
		// Applied here for the empty list and again in the Handler once the real list arrives.
		setListviewHeight();
		getDataInfo(id);
		return view;
	}

	/** 调整listView 高度 */
	private void setListviewHeight() {
		// The cast holds only while the list sits inside a LinearLayout; any other parent throws
		// ClassCastException.
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) listView
				.getLayoutParams();
		linearParams.height = countryAdapter.getHeight();// 高度取适配器计算出的高度
		listView.setLayoutParams(linearParams); // 使设置好的布局参数应用到listView上
	}

	/**
	 * 监听设置
	 */
	private void setListens() {
		listView.setOnItemClickListener(this);// 签证点击事件
		back.setOnClickListener(this);// 返回
		touxiang.setOnClickListener(this);// 头像
		jiudian.setOnClickListener(this);//集酒网
		jipaio.setOnClickListener(this);//集票网
		dandDi.setOnClickListener(this);//当地订
		koubeiLayout.setOnClickListener(this);//口碑

	}

	private void findViews(View view) {
		koubeiLayout = (LinearLayout) view.findViewById(R.id.fcv_koubei_LL);// 口碑布局
		koubeiContent = (TextView) view.findViewById(R.id.fcv_koubei_context);
		listView = (ListView) view.findViewById(R.id.fcv_visa_list);
		touxiang = (ImageView) view.findViewById(R.id.fcv_koubei);
		bigFlag = (ImageView) view.findViewById(R.id.fcv_flag);
		// Placeholder background until the Handler sets the flag bitmap.
		bigFlag.setBackgroundResource(R.drawable.no_img);

		jipaio = (Button) view.findViewById(R.id.jipiao);
		jiudian = (Button) view.findViewById(R.id.jiudian);
		dandDi = (Button) view.findViewById(R.id.dangdiding);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id; touxiang is registered as a listener but has no case, so it
		// falls to default.
		switch (v.getId()) {
		case R.id.jiudian:
			// 集酒网
			Intent intentweb=new Intent(getActivity(), CommonWebViewActivity.class);
			intentweb.putExtra("url", "https://brands.datahc.com/?languageCode=CS");
			startActivity(intentweb);
			
			
			
			break;
		case R.id.jipiao:
			 Intent intentweb1=new Intent(getActivity(), CommonWebViewActivity.class);
			 intentweb1.putExtra("url", "http://flights.travelapp.example/zh-CN");
			 startActivity(intentweb1);
			break;
			
		case R.id.dangdiding:

			// Searches by the country title with act=search; SearchHandler handles the reply.
			RequestParams params1 = new RequestParams();
		
			params1.put("act", "search");
			
			params1.put("key_words", titles);
			
			HttpManager.get("http://www.localbooking.example/api_ddd/welcome.php",
					params1, new SearchHandler(getActivity(),true), 3000);
		
			break;
		case R.id.fcv_koubei_LL:

			Intent intent = new Intent(getActivity(), KouBeiActivity.class);
			intent.putExtra("id", id);
			startActivity(intent);
			break;

		case R.id.stb_back:
			backtoFragment();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long row) {
		// position indexes detailInfo, which the Handler keeps equal to the list it last gave the
		// adapter.
		if (detailInfo != null) {
			Bundle bundle = new Bundle();
			String counterId = id;
			String visaId =detailInfo.get(position).getVid();
			
			// The chosen country, visa id and visa name go into DataApplication's static fields
			// instead of the bundle.
			DataApplication.setConuryId(counterId);
			DataApplication.setVisaId(visaId);
			DataApplication.vname = detailInfo.get(position).getVname();
			
			DetailVisaActivity detailVisaActivity = new DetailVisaActivity();
			// If either id is missing, the data is fetched again instead of navigating.
			if (visaId != null && counterId != null) {
				StartToFragment(this, detailVisaActivity);		
			}else{
				getDataInfo(id);
			}
			
		}
	}

	/**
	 * Handler() binds to the looper of the thread that builds the fragment, so these updates run
	 * there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case VISA_INFO_INDEX:
		
				// The flag is requested only when natpath is non-empty; it is a relative path
				// joined to the server base.
				if(!TextUtils.isEmpty(natpath))
					ImageLoader.getInstance().loadImage("http://www.localbooking.example/"+natpath, new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							bigFlag.setImageBitmap(bitmaps);
						}
						
						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							bigFlag.setImageBitmap(bitmaps);
							
						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							
						}
						
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
							if(bitmap!=null){
								bigFlag.setImageBitmap(bitmap);
							}
							
						}
					});
				
				
				
				detailInfo = (List<CountryDetailInfo>) msg.obj;
				countryAdapter.setNoTifyChange(detailInfo);
				setListviewHeight();
			
				break;
			case KOUBEI_INDEX:
				// The worker sends this message before the visa list message, so it is handled
				// first.
				koubeiContent.setText(koubeiInfo.getContent());
				
				break;

			default:
				break;
			}
		}
	};
	// 获取国家签证详情（口碑、国旗、签证列表）
	private void getDataInfo(final String id) {
		// With no network a toast is shown and the fragment goes back; no thread is started.
		if (!NetworkChecker.isNetworkAvailable(getActivity())) {
			ToastUtils.tMustshow(getActivity(), "当前网络未连接，请连接 后重试");
			backtoFragment();
		}else{
		// 在子线程发起网络请求
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", id);
				String json = ListUtills.getCounteyDetail(map);
				// A null reply ends quietly: nothing is posted and the list stays empty.
				if (json != null) {
					try {
						JSONObject object = new JSONObject(json);

						if (object.has("koubei")) {
							JSONObject KoubeiObj = object
									.getJSONObject("koubei");
							// 获取口碑数据
							
							if (KoubeiObj.has("nickname")
									&& KoubeiObj.has("avatar")
									&& KoubeiObj.has("point")
									&& KoubeiObj.has("content")) {
								koubeiInfo.setNickname(KoubeiObj
										.getString("nickname"));
								koubeiInfo.setAvatar(KoubeiObj
										.getString("avatar"));
								koubeiInfo.setPoint(KoubeiObj
										.getString("point"));
								koubeiInfo.setContent(KoubeiObj
										.getString("content"));
								handler.sendEmptyMessage(KOUBEI_INDEX);
							}
						}
						if(object.has("natpath"))
						{
							JSONObject dateObj = object.getJSONObject("natpath");
							
							if (dateObj.has("national")) {
								natpath=dateObj.getString("national");
							}
						}
						
						// Throws JSONException if "visalist" is missing. The catch below then
						// posts no list, though the review message may already be sent.
						JSONArray jsonArray = object.getJSONArray("visalist");
						String visalist = jsonArray.toString();
						Gson gson = new Gson();
						// The TypeToken keeps the element type, so Gson builds CountryDetailInfo
						// objects rather than maps.
						Type type = new TypeToken<ArrayList<CountryDetailInfo>>() {
						}.getType();
						// The handler replaces the list the adapter was built with in onCreate, so
						// the adapter and clicks only see the new data once the handler passes it
						// on through setNoTifyChange.
						List<CountryDetailInfo> newList = gson.fromJson(visalist, type);
						
						handler.obtainMessage(VISA_INFO_INDEX, newList).sendToTarget();

					} catch (JSONException e) {
						e.printStackTrace();
						LogUtiles.logE(e.toString());
					}
				}
			}
		}).start();
		}
	}
	
	/**
	 * Reads the search reply: rsp "fail" shows the server's data text, "succ" opens MainActivity
	 * with the data object as a JSON string and finishes this activity, and any other value shows
	 * a generic notice.
	 */
	private class  SearchHandler extends ResponseHandler {

		public SearchHandler(Context context,boolean flag) {
			super(context,flag);
		}

		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
			
			
			// getActivity() is null once the fragment is detached, so the toast is skipped.
			if (getActivity() != null) {
				Toast.makeText(getActivity().getApplicationContext(), "搜索失败", Toast.LENGTH_SHORT).show();
			}
			
			super.onFailure(arg0, arg1, arg2, arg3);
		}

		@Override
		public void onSuccess(int code, Header[] arg1, byte[] content) {
			// Detached: only the base handler runs.
			if (getActivity() == null) {
				super.onSuccess(code, arg1, content);
				return;
			}
			String result = new String(content);
			try {
				JSONObject obj = new JSONObject(result);
				if("fail".equals(obj.optString("rsp")))
				{
					Toast.makeText(getActivity().getApplicationContext(),  obj.optString("data"), Toast.LENGTH_SHORT).show();
				}else if("succ".equals(obj.optString("rsp")))
				{
					
					Intent intent = new Intent(getActivity(), MainActivity.class);
				
					intent.putExtra("json", obj.optJSONObject("data").toString());
					startActivity(intent);
					getActivity().finish();
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "没有相应内容", Toast.LENGTH_SHORT).show();
				}
			
			}  catch (JSONException e) {
				// A body that is not valid JSON gets the same failure toast.
				Toast.makeText(getActivity().getApplicationContext(), "搜索失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			
			// The base onSuccess runs on every path, including the detached one above.
			super.onSuccess(code, arg1, content);
		}

		
	}
	
}
