/*
 * Gives a ListView one blank form row of editable fields per entry in the list; the entries'
 * strings are never displayed, only their count matters. The constructor measures one
 * unconstrained row and multiplies its height by the list size, so getHeight offers a total pixel
 * height for sizing the list. Rows are built once per position and kept in lmap, and convertView
 * is ignored, so each position always gets back the same View with whatever was typed into it.
 */
package com.meltavik.visaapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.meltavik.yhlx.R;

import java.util.HashMap;
import java.util.List;

public class AddBrotherAndSisterAdapter extends BaseAdapter {
	private List<String> list;
	private Context context;
	/**
	 * Total pixel height, set once in the constructor; it is not recomputed if the list changes
	 * later.
	 */
	int height=0;
	/**
	 * Cache from position to its row View; entries are never removed, so each row's text survives
	 * scrolling.
	 */
	HashMap<Integer, View> lmap=new HashMap<Integer, View>();
	public AddBrotherAndSisterAdapter(List<String> list,Context context) {
		this.list=list;
		this.context=context;
		View view=LayoutInflater.from(context).inflate(R.layout.item_add_brother_sister_lv_visa, null);
		// The list must be non-null here, because setListHeight calls list.size() without a check.
		setListHeight(view);
	}
	
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	private void setListHeight(View view){
		
		int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		int height =view.getMeasuredHeight();
		// Example: a row measuring 120 px with 3 entries gives 3 * 120 = 360.
		setHeight(list.size()*(height));
		
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the list's string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View view=null;
		final ViewHolder holder ;
		// The first request for a position inflates and caches its row; later requests return that
		// cached View and never reuse convertView.
		if(lmap.get(position)==null){
			 holder = new ViewHolder();
			view=LayoutInflater.from(context).inflate(R.layout.item_add_brother_sister_lv_visa, null);
			holder.name=(EditText) view.findViewById(R.id.idb_name);
			holder.birthday=(EditText) view.findViewById(R.id.idb_birthday);
			holder.birtaddress=(EditText) view.findViewById(R.id.idb_birthday_address);
			holder.zhiye=(EditText) view.findViewById(R.id.idb_zhiye);
			holder.currentAddress=(EditText) view.findViewById(R.id.idb_current_address);
			holder.huzhaohao=(EditText) view.findViewById(R.id.idb_uhzhaohao);
			holder.youxiaoqi=(EditText) view.findViewById(R.id.idb_youxiaoqi);
			
			lmap.put(position, view);
			
			view.setTag(holder);
		}else{
			view=lmap.get(position);
			holder=(ViewHolder) view.getTag();
		}
		

		
		return view;
	}
	  class ViewHolder{
	    	EditText name;
	    	EditText birthday;
	    	EditText birtaddress;
	    	EditText zhiye;
	    	EditText currentAddress;
	    	EditText huzhaohao;
	    	EditText youxiaoqi;
	    }

}
