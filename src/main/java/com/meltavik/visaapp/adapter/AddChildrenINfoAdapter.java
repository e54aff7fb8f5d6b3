/*
 * Builds one blank row of editable fields per list entry and uses the list only for its size. Each
 * row is inflated once and cached by position in lmap, so input typed into a row stays with that
 * position. The constructor measures one row unconstrained and stores that height times the list
 * size, which getHeight returns for sizing the list.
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

public class AddChildrenINfoAdapter extends BaseAdapter {

	private List<String> list;
	private Context context;
	/**
	 * Set once at construction from the list size at that moment.
	 */
	int height=0;
	HashMap<Integer, View> lmap=new HashMap<Integer, View>();
	public AddChildrenINfoAdapter(List<String> list,Context context) {
		this.list=list;
		this.context=context;
		View view=LayoutInflater.from(context).inflate(R.layout.item_children_lv_visa, null);
		// Needs a non-null list, since setListHeight reads list.size() directly.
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
		// Example: a 150 px row and 2 children give 300.
		setHeight(list.size()*(height));
		
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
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
		// convertView is not used; a cached row from lmap is returned instead, keeping its typed
		// text.
		if(lmap.get(position)==null){
			 holder = new ViewHolder();
			view=LayoutInflater.from(context).inflate(R.layout.item_children_lv_visa, null);
			holder.name=(EditText) view.findViewById(R.id.icl_name);
			holder.birthday=(EditText) view.findViewById(R.id.icl_birthday);
			holder.birtaddress=(EditText) view.findViewById(R.id.icl_birth_address);
			holder.zhiye=(EditText) view.findViewById(R.id.icl_zhiye);
			holder.currentAddress=(EditText) view.findViewById(R.id.icl_current_address);
			holder.huzhaohao=(EditText) view.findViewById(R.id.icl_huzhaohao);
			holder.youxiaoqi=(EditText) view.findViewById(R.id.icl_youxiaoqi);
			
			// The View is stored before tagging, and the tag on the same object is read back on
			// later calls.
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
