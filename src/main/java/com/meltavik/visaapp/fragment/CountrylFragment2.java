/*
 * Builds the visa page for one country. onCreate reads the "id" and "title" arguments and binds
 * countryAdapter to an empty list. onCreateView wires the views, then calls getDataInfo, which
 * fetches the country detail on a worker thread. That thread fills koubeiInfo, natpath and a new
 * detailInfo list, and posts KOUBEI_INDEX and VISA_INFO_INDEX to handler, which updates the review
 * text, the flag and the list on the handler's thread. Tapping a visa row stores its ids in
 * DataApplication and opens the visa detail, while the buttons open web pages, the review screen
 * or a keyword search handled by SearchHandler.
 */
package com.meltavik.visaapp.fragment;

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

public class CountrylFragment2 extends BaseFragment2 implements
		View.OnClickListener, AdapterView.OnItemClickListener{

	private String [] price={"0","0","0","0"};
	/**
	 * Message codes shared by the worker thread in getDataInfo and handler; when a response has
	 * both sections, KOUBEI_INDEX is sent before VISA_INFO_INDEX.
	 */
	private final int VISA_INFO_INDEX  = 0;
	private final int KOUBEI_INDEX =1;
	private ImageView  bigFlag ;
	private ListView listView;
	private CountryAdapter countryAdapter;
	private LinearLayout koubeiLayout;
	private KoubeiInfo koubeiInfo;
	private String id;
	private String titles ;
	private Button jipaio,jiudian ,dandDi;
	/**
	 * Placeholder decoded once in onCreate and reused for every flag load that starts or fails.
	 */
	private Bitmap bitmaps;
	TextView koubeiContent;
	TextView business;
	TextView work;
	TextView tourism;
	TextView friend;
	ImageView touxiang;
	/**
	 * The worker thread replaces this reference with a freshly parsed list rather than filling it,
	 * so the adapter only sees new rows through setNoTifyChange in handler.
	 */
	List<CountryDetailInfo> detailInfo;
	/**
	 * Relative flag path written by the worker thread and read in handler, where it is appended to
	 * the site base address.
	 */
	String natpath;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments, id and title stay null, and the request in getDataInfo is then sent
		// with a null id.
		if (bundle != null) {
			id = bundle.getString("id");
			titles = bundle.getString("title");
		}
		detailInfo=new ArrayList<CountryDetailInfo>();
		// The adapter is created before any view exists so onCreateView can attach it straight
		// away; it starts with no rows.
		countryAdapter=new CountryAdapter(getActivity(),detailInfo);
		bitmaps =BitmapFactory.decodeResource(getResources(), R.drawable.no_img);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_country_visa, container,
				false);
		// Recreated on every view creation, so review data from an earlier view is not kept.
		koubeiInfo=new KoubeiInfo();
		findViews(view);
		hideBelowTabs(true);
		titleInit(view, 1, 0, 0, 1);
		// Runs after titleInit and findViews because it registers listeners on back and on the
		// views that findViews looks up.
		setListens();
		title.setText(titles);
		rightShow.setText("灌水区");
		rightShow.setTextSize(10);
		Drawable drawableleft = getResources().getDrawable(R.drawable.icon_i);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first; with empty bounds the icon would not show.
		drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(),
				drawableleft.getMinimumHeight());
		rightShow.setCompoundDrawables(drawableleft, null, null, null);
		listView.setAdapter(countryAdapter);
		// Sizes the list for the empty adapter; handler calls this again once rows arrive.
		setListviewHeight();
		getDataInfo(id);

		return view;
	}

	/**
	 * Sets the list's layout height to whatever countryAdapter.getHeight() reports, so it must be
	 * re-run after each data change.
	 */
	private void setListviewHeight() {
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) listView
				.getLayoutParams();
		linearParams.height = countryAdapter.getHeight();
		listView.setLayoutParams(linearParams);
	}

	private void setListens() {
		listView.setOnItemClickListener(this);
		back.setOnClickListener(this);
		touxiang.setOnClickListener(this);
		jiudian.setOnClickListener(this);
		jipaio.setOnClickListener(this);
		dandDi.setOnClickListener(this);
		koubeiLayout.setOnClickListener(this);
	}

	private void findViews(View view) {
		koubeiLayout = (LinearLayout) view
				.findViewById(R.id.fcv_koubei_LL);
		koubeiContent=(TextView)view.findViewById(R.id.fcv_koubei_context);
		listView = (ListView) view.findViewById(R.id.fcv_visa_list);
		
		
		touxiang = (ImageView) view.findViewById(R.id.fcv_koubei);
		bigFlag = (ImageView) view.findViewById(R.id.fcv_flag);
		bigFlag.setBackgroundResource(R.drawable.no_img);
		jipaio= (Button) view.findViewById(R.id.jipiao);
		jiudian= (Button) view.findViewById(R.id.jiudian);
		dandDi= (Button) view.findViewById(R.id.dangdiding);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stb_back:
			backtoFragment();
			break;
		case R.id.jiudian:
			Intent intentweb = new Intent(getActivity(), CommonWebViewActivity.class);
			intentweb.putExtra("url", "https://brands.datahc.com/?languageCode=CS");
			startActivity(intentweb);
			break;
		case R.id.jipiao:
			Intent intentweb1 = new Intent(getActivity(), CommonWebViewActivity.class);
			intentweb1.putExtra("url", "http://flights.travelbooking.example/zh-CN");
			startActivity(intentweb1);
			break;
		case R.id.dangdiding:
			RequestParams params1 = new RequestParams();
			params1.put("act", "search");
			params1.put("key_words", titles);
			// Sends act=search with the page title as key_words; the last argument, 3000, is
			// passed to HttpManager.get, and SearchHandler receives the reply.
			HttpManager.get("http://www.visadesk.example/api_ddd/welcome.php", params1, new SearchHandler(getActivity(), true),3000);
			break;
		case R.id.fcv_koubei_LL:
			Intent intent=new Intent(getActivity(),KouBeiActivity.class);
			// The review screen gets only the country id; it loads its own content.
			intent.putExtra("id",id);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * The id parameter hides the field, which is why the country id is read as this.id below.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(detailInfo!=null){	
		Bundle bundle = new Bundle();
		String  counterId= this.id;
		String visaId = detailInfo.get(position).getVid();
		// Country id, visa id and visa name are stored in DataApplication statics before the
		// detail page is opened.
		DataApplication.setConuryId(counterId);
		DataApplication.setVisaId(visaId);
		DataApplication.vname = detailInfo.get(position).getVname();
		DetailVisaActivity fragment = new DetailVisaActivity();
		// If either id is missing the page is not opened; the country data is fetched again
		// instead.
		if (visaId != null && counterId != null) {
			StartToFragment(this, fragment);
		} else {
			getDataInfo(this.id);
		}
	}
	}
	/**
	 * Offline, a toast is shown and the fragment backs out without a request. Online, the fetch
	 * and parse run on a new thread, and UI work is left to handler. A null response does nothing.
	 * A JSONException is only logged. If "visalist" is absent, getJSONArray throws after any
	 * review message was already sent, so the review text updates but the list does not.
	 */
	private void getDataInfo(final String  id){
		if(!NetworkChecker.isNetworkAvailable(getActivity())){
			ToastUtils.tMustshow(getActivity(),
					"当前网络未连接，请连接 后重试");
			backtoFragment();
		}else{
			new Thread(new Runnable() {
				@Override
				public void run() {
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", id);

					String json=ListUtills.getCounteyDetail(map);
					if (json !=null) {
						try {
							JSONObject object=new JSONObject(json);
							if (object.has("koubei")) {
								
								JSONObject KoubeiObj=object.getJSONObject("koubei");
								// All four keys must be present; if any is missing, koubeiInfo is
								// left unchanged and no review message is sent.
								if (KoubeiObj.has("nickname")&&
										KoubeiObj.has("avatar")&&
										KoubeiObj.has("point")&&
										KoubeiObj.has("content")) {
									koubeiInfo.setNickname(KoubeiObj.getString("nickname"));
									koubeiInfo.setAvatar(KoubeiObj.getString("avatar"));
									koubeiInfo.setPoint(KoubeiObj.getString("point"));									
									koubeiInfo.setContent(KoubeiObj.getString("content"));
									handler.sendEmptyMessage(KOUBEI_INDEX);
								}
							}
							if (object.has("natpath")) {
								JSONObject dateObj=object.getJSONObject("natpath");
								if (dateObj.has("national")) {
									natpath=dateObj.getString("national");
								}
							}
							JSONArray jsonArray=object.getJSONArray("visalist");
							String visalist=jsonArray.toString();
							Gson gson=new Gson();
							Type listtypes=new TypeToken<ArrayList<CountryDetailInfo>>(){}.getType();
							// Gson builds a new ArrayList from the re-serialised array; this
							// becomes the list handed to the adapter.
							detailInfo=gson.fromJson(visalist, listtypes);
							handler.sendEmptyMessage(VISA_INFO_INDEX);
						} catch (JSONException e){
							e.printStackTrace();
							LogUtiles.logE(e.toString());
						}						
					}		
				}
			}).start();
		}
	}
	
	/**
	 * The no-argument Handler runs handleMessage on the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case VISA_INFO_INDEX:
				// With an empty path no load is started, and bigFlag keeps the no_img background
				// set in findViews.
				if (!TextUtils.isEmpty(natpath)) {
					ImageLoader.getInstance().loadImage("http://www.visadesk.example/"+natpath, new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String arg0, View arg1) {
							bigFlag.setImageBitmap(bitmaps);
						}
						
						@Override
						public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
							bigFlag.setImageBitmap(bitmaps);
						}
						
						@Override
						public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
							// A null bitmap leaves the placeholder set in onLoadingStarted.
							if(arg2 != null){
			                    bigFlag.setImageBitmap(arg2);
			                }
						}
						
						@Override
						public void onLoadingCancelled(String arg0, View arg1) {
							
						}
					});
				}
				// The adapter gets the new list first so that setListviewHeight measures the
				// refreshed rows.
				countryAdapter.setNoTifyChange(detailInfo);
				setListviewHeight();
			break;
			case KOUBEI_INDEX:
				// Only the review content is shown here, although koubeiInfo also holds the
				// nickname, avatar and point.
				koubeiContent.setText(koubeiInfo.getContent());	
			break;
			default:
				break;
			}
		}
	};

    /**
     * Handles the keyword search reply. A "rsp" of "fail" shows the server's "data" text. "succ"
     * starts MainActivity with the "data" object as a JSON string under "json", then finishes the
     * current activity. Any other value, or unparsable JSON, shows a toast. Each callback calls
     * super after its own handling.
     */
    private class SearchHandler extends ResponseHandler {
        public SearchHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Toast.makeText(getActivity() .getApplicationContext(), "搜索失败", Toast.LENGTH_SHORT).show();
            super.onFailure(statusCode, headers, responseBody, error);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decodes the body with the platform default charset.
            String result = new String(responseBody);
            try {
                JSONObject obj = new JSONObject(result);
                if ("fail".equals(obj.optString("rsp"))) {
                    Toast.makeText(getActivity() .getApplicationContext(), obj.optString("data") , Toast.LENGTH_SHORT).show();
                } else if ("succ".equals(obj.optString("rsp"))) {
                    Intent intent = new Intent(getActivity() , MainActivity.class);
                    intent.putExtra("json", obj.optJSONObject("data").toString());
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity() .getApplicationContext(), "没有相应内容", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(getActivity() .getApplicationContext(), "搜索失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            super.onSuccess(statusCode, headers, responseBody);
        }
    }
}
