/*
 * Shows a list under the material-list title and, when a row is tapped, shows a toast with its
 * position. onCreate hides the bottom tabs and creates the adapter from the list field.
 * onCreateView then inflates the layout, attaches that adapter and the click listener, and sets
 * the title.
 */
package com.meltavik.visaapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.meltavik.visaapp.activity.OrderMateryAdapter;
import com.meltavik.visaapp.info.OrderMateryInfo;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.yhlx.R;

import java.util.List;

/**
 * 材料清单
 **/
public class OrderMateryFragment extends  BaseFragment implements AdapterView.OnItemClickListener{
	private ListView listView;
	private List<OrderMateryInfo> list;
	OrderMateryAdapter orderMateryAdapter;
	ListUtills listUtills;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏下方菜单下方菜单
		hideBelowTabs(true);
		
		listUtills = new ListUtills();
		// The adapter is built once here from the list field's current value; this class never
		// assigns that field again.
		orderMateryAdapter = new OrderMateryAdapter(this.getActivity(), list);
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_matery_visa, container,false);
		findViews(view);
		
		listView.setAdapter(orderMateryAdapter);
		listView.setOnItemClickListener(this);
		
		titleInit(view, 1,0 , 0,1);
		title.setText("材料清单");
		return view;
	}
	
	private void findViews(View view) {
		listView = (ListView) view.findViewById(R.id.fom_listview);	
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Positions start at 0, so tapping the third row shows the text "position2".
		Toast.makeText(getActivity(), "position" + position, Toast.LENGTH_SHORT).show();
	}

	
}
