/*
 * Shows a notice list filled with five entries of one fixed sample notice, with no data fetched.
 * onCreateView inflates a fresh layout on each call, builds the list, then binds it to an adapter
 * and sets the activity's title text.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.NoticeAdapter;
import com.meltavik.yhlx.info.BookTwoInfo;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements View.OnClickListener{

	private ListView listview;
	private List<BookTwoInfo> list;
	private View view;
	private Button she_back_btn;
	private TextView title;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.notice_fragment, null);
		
		// listset must run before init, because init hands the list to the adapter.
		listset();
		init();
		return view;
	}

	// Fills the list with fixed sample notices.
	private void listset(){
		list = new ArrayList<BookTwoInfo>();
		BookTwoInfo boo = new BookTwoInfo("1", "您的订单23015已取消，按规定获得3250元退款已退还到您的现金账户，您可用来购买其它产品或体现；", "2014-10-15 10:20:10");
		list.add(boo);
		// The same object is added five times, so all five rows share one instance.
		list.add(boo);
		list.add(boo);
		list.add(boo);
		list.add(boo);
	}
	
	private void init(){
		listview = (ListView) view.findViewById(R.id.noticelist);
		NoticeAdapter adpter = new NoticeAdapter(getActivity()
				.getApplicationContext(), list);
		she_back_btn = (Button)view.findViewById(R.id.she_back_btn);
		title = (TextView)getActivity().findViewById(R.id.st_title);
		title.setText("通知");
		listview.setAdapter(adpter);
			
	}
	
	@Override
	public void displayTab() {
		setTabShow(false,false);
		switchTitle(1, "通知");
	}
}
