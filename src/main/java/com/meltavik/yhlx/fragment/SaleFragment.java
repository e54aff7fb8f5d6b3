/*
 * Shows a fixed list of sale items grouped by city in an ExpandableListView with every group
 * expanded. listset builds the groups in memory and init binds them to a SaleAdapter; no network
 * request is made. The view is inflated anew on each onCreateView call.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.SaleAdapter;
import com.meltavik.yhlx.info.SaleInfo;
import com.meltavik.yhlx.info.SaleLineInfo;

import java.util.ArrayList;
import java.util.List;

public class SaleFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	private ExpandableListView expand;
	private Button           she_back_btn;
	private List<SaleInfo>   list;
	private View             view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.local_show_fragment, null);
		// listset must run first, because init hands the list to the adapter.
		listset();
		init();
		return view;
	}

	private void listset() {
		list = new ArrayList<SaleInfo>();
		// Two groups result: the first holds three lines, the second holds one.
		SaleLineInfo lininfo = new SaleLineInfo("当地游", "台北一日游", "￥2000");
		SaleLineInfo lininfo2 = new SaleLineInfo("住宿", "台北大酒店", "￥2000");
		SaleLineInfo lininfo3 = new SaleLineInfo("景点", "台北故宫", "￥2000");
		SaleLineInfo lininfo4 = new SaleLineInfo("美食", "台北大鸡排", "￥2000");
		List<SaleLineInfo> linlist = new ArrayList<SaleLineInfo>();
		List<SaleLineInfo> linlist1 = new ArrayList<SaleLineInfo>();
		linlist1.add(lininfo4);
		linlist.add(lininfo);
		linlist.add(lininfo2);
		linlist.add(lininfo3);
		SaleInfo info = new SaleInfo("台北 Taibei", linlist);
		SaleInfo info1 = new SaleInfo("高雄 Gaoxiong", linlist1);
		list.add(info);
		list.add(info1);
	}

	private void init() {
		expand = (ExpandableListView) view.findViewById(R.id.expand);// 自定义expandlistview默认展开
		// Null removes the default expand and collapse arrow.
		expand.setGroupIndicator(null);
		SaleAdapter adapter = new SaleAdapter(getActivity()
				.getApplicationContext(), list);
		expand.setAdapter(adapter);
		// Before any group is expanded the visible item count equals the group count, here 2, so
		// the loop opens both groups.
		int groupCount = expand.getCount();
		for (int i = 0; i < groupCount; i++) {
			expand.expandGroup(i);// 根据i的值展开组
		}
		she_back_btn = (Button) view.findViewById(R.id.she_back_btn);
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1,"卖品");
	}
}
