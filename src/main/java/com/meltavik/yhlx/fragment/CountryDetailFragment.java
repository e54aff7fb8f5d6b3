/*
 * Loads one country's details by the country_id argument and fills a cached layout with its cover
 * image, introduction, local customs, weather and laws text. onCreate starts the request, and the
 * response callback writes into the views that onCreateView looked up. The callback also stores
 * country_name and puts it in the title. The returned video field only decides whether the default
 * video image is shown. onCreateView inflates the layout once and hands back the same view on
 * later calls.
 */
package com.meltavik.yhlx.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryDetailFragment extends BaseFragment {

	private View view;
	private VideoView videoView;
	private ImageView countryCoverView,countryDefaultVideoView;
	private TextView countryIntrView,countryLocalcustomsView,countryWeatherView,countryLawsView;
	/**
	 * Starts empty, so displayTab running before the reply sets an empty title; the callback
	 * replaces it with the country name.
	 */
	private String country_name = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		if(data!=null){
			String country_id = data.getString("country_id");
			loadCountryDetail(country_id);
		}
	}

	private void loadCountryDetail(String country_id){
		RequestParams rp = new RequestParams();
		rp.put("act", "get_info");
		rp.put("country_id", country_id);
		HttpManager.get("http://api.travelapp.example/api/country.php", rp, new ResponseHandler(getActivity(), true) {
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				super.onFailure(statusCode, headers, content, error);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] content) {
				String result = new String(content);
				System.out.println(result);
				try {
					JSONObject jso = new JSONObject(result);
					String rsp = jso.optString("rsp");
					// fail shows the server's message from data, succ fills the page, and any
					// other rsp value shows the fixed failure toast.
					if("fail".equals(rsp)){
						String msg = jso.optString("data");
						Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
					}else if("succ".equals(rsp)){
						// Each text field read with optString becomes an empty string when absent,
						// so its TextView then shows nothing. If data itself is missing, the page
						// is left as it was and no toast appears.
						JSONObject data = jso.optJSONObject("data");
						if(data!=null){
							country_name = data.optString("country_name");
							String country_cover = data.optString("country_cover");
							String introduction = data.optString("introduction");
							String localcustoms = data.optString("localcustoms");
							String localweather = data.optString("localweather");
							String locallaws = data.optString("locallaws");
							String video = data.optString("video");
							
							System.out.println("video="+video);
							// An empty or missing video field shows the placeholder image.
							// Otherwise the image is made INVISIBLE, which hides it but keeps its
							// space in the layout.
							if(TextUtils.isEmpty(video)){
								countryDefaultVideoView.setVisibility(View.VISIBLE);
							}else{
								countryDefaultVideoView.setVisibility(View.INVISIBLE);
							}
							
							// The title is set here too because displayTab may already have run
							// while the name was still empty.
							switchTitle(1, country_name);
							
							ImageLoader.getInstance().displayImage(country_cover, countryCoverView);
							countryIntrView.setText(introduction);
							countryLocalcustomsView.setText(localcustoms);
							countryWeatherView.setText(localweather);
							countryLawsView.setText(locallaws);
						}
					}else{
						Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, content);
			}
		}, 5000);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflation and view lookups happen only once. Later calls reuse the same view, so the
		// texts the callback already set are kept.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_country_detail, container, false);

			countryCoverView = (ImageView) view.findViewById(R.id.country_cover);
			countryDefaultVideoView = (ImageView) view.findViewById(R.id.country_default_video);
			countryIntrView = (TextView) view.findViewById(R.id.country_introduction);
			countryLocalcustomsView = (TextView) view.findViewById(R.id.country_localcustoms);
			countryWeatherView = (TextView) view.findViewById(R.id.country_weather);
			countryLawsView = (TextView) view.findViewById(R.id.country_laws);
			videoView = (VideoView) view.findViewById(R.id.video_view);
		}

		// A reused view may still belong to its previous container, and adding a view that already
		// has a parent throws, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		return view;
	}

	private void video(){
		Uri uri = Uri.parse("http://media.travelapp.example/video.3gp");
		VideoView videoView = (VideoView)view.findViewById(R.id.video_view);
		videoView.setMediaController(new MediaController(getActivity().getApplicationContext()));
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		videoView.start();
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, country_name);
	}
}
