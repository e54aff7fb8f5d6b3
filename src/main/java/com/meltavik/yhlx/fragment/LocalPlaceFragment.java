/*
 * Reuses LocalFoodFragment's loading, clicks, title bar and countdown for a place page. It shows
 * the food_good section instead of local_two, binds the description, count and time views to the
 * good_food_* ids, and adds address, opening hours and phone views. lastView and endtimeView are
 * not looked up here. parseJSON lets the parent fill the shared views first, then writes the
 * place-only fields from the same goods_summary object.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.view.SelectableRoundedImageView;

import org.json.JSONObject;

public class LocalPlaceFragment extends LocalFoodFragment {

	private TextView addressView;
	private TextView opentimeView;
	private TextView phoneView;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.local_food_fragment, null);
			view.findViewById(R.id.local_two).setVisibility(View.GONE);
			view.findViewById(R.id.food_good).setVisibility(View.VISIBLE);
			view.findViewById(R.id.sbb_payment).setOnClickListener(this);

			// Same sizing as the parent: the width is the screen width and the height is width *
			// 470 / 720.
			picView = (ImageView) view.findViewById(R.id.localimage);
			LayoutParams param = picView.getLayoutParams();
			param.width = screenWidth;
			param.height = param.width * 470 / 720;
			picView.setLayoutParams(param);

			// playtimeView is bound to good_food_time, so the parent's "游时约…小时" text lands in that
			// view.
			descView = (TextView) view.findViewById(R.id.good_food_des);
			multiView = (TextView) view.findViewById(R.id.good_food_multi);
			addressView = (TextView) view.findViewById(R.id.good_food_address);
			playtimeView = (TextView) view.findViewById(R.id.good_food_time);
			opentimeView = (TextView) view.findViewById(R.id.good_food_open);
			phoneView = (TextView) view.findViewById(R.id.good_food_phone);
			pointView = (TextView) view.findViewById(R.id.local_point);
			commentView = (TextView) view.findViewById(R.id.local_comment);

			// 头像
			headimgView = (SelectableRoundedImageView) view.findViewById(R.id.local_head_img);

			headimgView.setBorderColor(0xFFFFFFFF);
			headimgView.setBorderWidthDP(2);
			headimgView.setOval(true);

			// 早早币
			sbb_discountView = (TextView) view.findViewById(R.id.sbb_discount);
			sbb_priceView = (TextView) view.findViewById(R.id.sbb_total_price);

			OnClickListener listener = this;
			view.findViewById(R.id.local_food_notice).setOnClickListener(listener);
			view.findViewById(R.id.local_food_detail).setOnClickListener(listener);
			view.findViewById(R.id.local_food_question).setOnClickListener(listener);
			view.findViewById(R.id.local_food_mouth).setOnClickListener(listener);

		}
		// Detached for the same reason as in the parent, so the cached view can be added to a new
		// container.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	protected void parseJSON(JSONObject dataObj) {
		// The parent also stores goods_name, goods_pic and t_tpmb, so sharing and detail routing
		// work the same on this page.
		super.parseJSON(dataObj);
		if (dataObj != null) {
			JSONObject goodsObj = dataObj.optJSONObject("goods_summary");
			if (goodsObj != null) {
				String pro_add = goodsObj.optString("pro_add");
				String pro_mobile = goodsObj.optString("pro_mobile");
				String pro_optime = goodsObj.optString("pro_optime");
				String pro_cltime = goodsObj.optString("pro_cltime");

				addressView.setText(pro_add);
				// Opening and closing times are joined with a dash; for example, "09:00" and
				// "21:00" show as "09:00-21:00".
				opentimeView.setText(pro_optime + "-" + pro_cltime);
				phoneView.setText(pro_mobile);
			}
		}
	}

}
