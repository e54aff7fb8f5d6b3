/*
 * Reads the place once, in onCreate, from the json argument and keeps name, content and pic in
 * fields, so onCreateView and displayTab only bind them. The fields start empty, so a missing
 * argument, malformed JSON or an absent data object leaves a blank page titled 景点.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.image.ImageLoader;
import com.meltavik.yhlx.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 景点详情: shows the place of a trip plan from the "json" argument (the get_place_info answer:
 * its "data" with name, picture and description).
 */
public class PlaceDetail extends BaseFragment {

	private String name = "";
	private String content = "";
	private String pic = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		String json = args == null ? null : args.getString("json");
		if (!TextUtils.isEmpty(json)) {
			try {
				// optJSONObject returns null instead of throwing when data is missing or not an
				// object; only malformed JSON reaches the catch.
				JSONObject data = new JSONObject(json).optJSONObject("data");
				if (data != null) {
					// optString gives an empty string for a missing key, so the fields stay
					// non-null.
					name = data.optString("name");
					content = data.optString("content");
					pic = data.optString("pic");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_old_place_detail, container, false);
		((TextView) view.findViewById(R.id.old_place_name)).setText(name);
		((TextView) view.findViewById(R.id.old_place_content)).setText(content);
		// With no picture address the image view keeps its layout default and is never passed to
		// the loader.
		if (!TextUtils.isEmpty(pic)) {
			ImageLoader.getInstance().displayImage(pic, (ImageView) view.findViewById(R.id.old_place_pic));
		}
		return view;
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, TextUtils.isEmpty(name) ? "景点" : name);
	}
}
