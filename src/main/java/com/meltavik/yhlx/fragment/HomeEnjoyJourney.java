/*
 * A home screen of six trip-type buttons: four of them open a LocalTourFragment whose arguments
 * carry a category id, the model name Tourline and either the chosen country or the chosen city,
 * and the other two only show a coming-soon toast. The location is copied from Utils' static
 * fields in onCreateView, while Utils.type is read at click time to decide whether the country
 * pair or the city pair is sent.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

/**
 * 享受旅程
 */
public class HomeEnjoyJourney extends BaseFragment2 implements View.OnClickListener {

	/**
	 * 双人游
	 */
	private Button shuangRenYou;
	/**
	 * 亲子游
	 */
	private Button qinziyou;
	/**
	 * 头等仓
	 */
	private Button toudengcang;
	/**
	 * 亲友团
	 */
	private Button qinyoutuan;
	/**
	 * 公司团建旅行
	 */
	private Button gongsiyou;
	/**
	 * 私家订制旅游
	 */
	private Button sijiadingzi;
	/**
	 * These four are copied from Utils each time the view is created, so a location change in
	 * Utils is seen here only after the view is rebuilt.
	 */
	private String city_name = "";
	private String city_id;
	private String country_id = "";
	private String country_name = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_enjoy_journey, container, false);
		findViews(view);
		setListens();

		city_id = Utils.cityId;
		city_name = Utils.cityName;
		country_id = Utils.countryId;
		country_name = Utils.countryName;

		return view;
	}

	private void setListens() {
		shuangRenYou.setOnClickListener(this);
		qinziyou.setOnClickListener(this);
		toudengcang.setOnClickListener(this);
		qinyoutuan.setOnClickListener(this);
		gongsiyou.setOnClickListener(this);
		sijiadingzi.setOnClickListener(this);
	}

	private void findViews(View view) {
		shuangRenYou = (Button) view.findViewById(R.id.hej_double);
		qinziyou = (Button) view.findViewById(R.id.hej_parent_children);
		toudengcang = (Button) view.findViewById(R.id.hej_first_class);
		qinyoutuan = (Button) view.findViewById(R.id.hej_qinyoutuan);
		gongsiyou = (Button) view.findViewById(R.id.hej_gongsi_you);
		sijiadingzi = (Button) view.findViewById(R.id.hej_sijiadingzhi);
	}

	/**
	 * Records the last pressed button in layout order, 0 for the two-person button through 5 for
	 * the custom-trip button; the two toast-only buttons set it as well.
	 */
	int index;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hej_double:
				index = 0;
				Bundle b = new Bundle();
				// Category ids do not follow button order: the four opening buttons send 4, 5, 7
				// and 6 in turn, e.g. the first-class button sends 7 and the friends-and-family
				// button sends 6.
				b.putString("cate_id", "4");
				// Utils.type 0 sends only country_id and country_name; any other value sends only
				// city_id and city_name, so the target fragment gets one pair, never both.
				if (Utils.type == 0) {
					b.putString("country_id", country_id);
					b.putString("country_name", country_name);
				} else {
					b.putString("city_id", city_id);
					b.putString("city_name", city_name);
				}
				b.putString("model","Tourline");
				Fragment fragment = new LocalTourFragment();
				fragment.setArguments(b);
				startFragment(fragment);
				break;
			case R.id.hej_parent_children:
				Bundle b2 = new Bundle();
				b2.putString("cate_id", "5");
				if (Utils.type == 0) {
					b2.putString("country_id", country_id);
					b2.putString("country_name", country_name);
				} else {
					b2.putString("city_id", city_id);
					b2.putString("city_name", city_name);
				}
				b2.putString("model","Tourline");

				Fragment f2 = new LocalTourFragment();
				f2.setArguments(b2);
				startFragment(f2);
				index = 1;
				break;
			case R.id.hej_first_class:
				Bundle b3 = new Bundle();
				b3.putString("cate_id", "7");
				if (Utils.type == 0) {
					b3.putString("country_id", country_id);
					b3.putString("country_name", country_name);
				} else {
					b3.putString("city_id", city_id);
					b3.putString("city_name", city_name);
				}
				b3.putString("model","Tourline");

				Fragment f3 = new LocalTourFragment();
				f3.setArguments(b3);
				startFragment(f3);
				index = 2;
				break;
			case R.id.hej_qinyoutuan:
				Bundle b4 = new Bundle();
				b4.putString("cate_id", "6");
				if (Utils.type == 0) {
					b4.putString("country_id", country_id);
					b4.putString("country_name", country_name);
				} else {
					b4.putString("city_id", city_id);
					b4.putString("city_name", city_name);
				}

				b4.putString("model","Tourline");

				Fragment f4 = new LocalTourFragment();
				f4.setArguments(b4);
				startFragment(f4);
				index = 3;
				break;
			case R.id.hej_gongsi_you:
				// Neither this button nor the custom-trip one opens a fragment; each only shows
				// the toast and updates index.
				Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
				index = 4;
				break;
			case R.id.hej_sijiadingzhi:
				Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
				index=5;
				break;
			default:
				break;
		}

	}

	@Override
	public void displayTab() {
		setTabShow(true, true);
		switchTitle(0, "");
	}

}
