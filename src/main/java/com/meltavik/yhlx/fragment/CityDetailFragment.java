/*
 * Loads one city's details by the city_id argument and fills a cached layout with its cover image,
 * introduction, play time and raiders text. onCreate starts the request, and the response callback
 * writes into the views that onCreateView looked up. The callback also stores city_name and puts
 * it in the title. The returned video field only decides whether the default video image is shown.
 * onCreateView inflates once and reuses the same view on later calls.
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

public class CityDetailFragment extends BaseFragment {

	private View view;
	private VideoView videoView;
	private ImageView cityCoverView,cityDefaultVideoView;
	private TextView cityIntrView,timeView,raidersView;
	/**
	 * Starts empty, so displayTab running before the reply sets an empty title; the callback
	 * overwrites it with the city name.
	 */
	private String city_name = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		if(data!=null){
			String city_id = data.getString("city_id");
			loadCityDetail(city_id);
		}
	}

	private void loadCityDetail(String city_id){
		RequestParams rp = new RequestParams();
		rp.put("act", "get_info");
		rp.put("city_id", city_id);
		HttpManager.get("http://api.travelapp.example/api/city.php", rp, new ResponseHandler(getActivity(), true) {
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				super.onFailure(statusCode, headers, content, error);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] content) {
				String result = new String(content);
				try {
					JSONObject jso = new JSONObject(result);
					String rsp = jso.optString("rsp");
					// fail shows the server's message from data, succ fills the page, and any
					// other rsp value shows the fixed failure toast.
					if("fail".equals(rsp)){
						String msg = jso.optString("data");
						Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
					}else if("succ".equals(rsp)){
						JSONObject data = jso.optJSONObject("data");
						if(data!=null){
							city_name = data.optString("city_name");
							String city_cover = data.optString("city_cover");
							String introduction = data.optString("introduction");
							String playtime = data.optString("playtime");
							String raiders = data.optString("raiders");
							String video = data.optString("video");
							
							// An empty or missing video field shows the placeholder image.
							// Otherwise the image is made INVISIBLE, which hides it but keeps its
							// space in the layout.
							if(TextUtils.isEmpty(video)){
								cityDefaultVideoView.setVisibility(View.VISIBLE);
							}else{
								cityDefaultVideoView.setVisibility(View.INVISIBLE);
							}
							
							// The title is set here as well because displayTab may already have
							// run with the empty name.
							switchTitle(1, city_name);
							
							ImageLoader.getInstance().displayImage(city_cover, cityCoverView);
							cityIntrView.setText(introduction);
							timeView.setText(playtime);
							raidersView.setText(raiders);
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
		// The view is inflated and its children looked up only once. Later calls reuse it, so text
		// already filled in by the callback stays in place.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_local_detail, container, false);

			cityCoverView = (ImageView) view.findViewById(R.id.city_cover);
			cityIntrView = (TextView) view.findViewById(R.id.city_introduction);
			raidersView = (TextView) view.findViewById(R.id.city_raiders);
			timeView = (TextView) view.findViewById(R.id.city_playtime);
			videoView = (VideoView) view.findViewById(R.id.video_view);
			cityDefaultVideoView = (ImageView) view.findViewById(R.id.city_default_video);
		}

		// A reused view may still be attached to its previous container, and adding a view that
		// already has a parent throws, so it is detached first.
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
		switchTitle(1, city_name);
	}
}
