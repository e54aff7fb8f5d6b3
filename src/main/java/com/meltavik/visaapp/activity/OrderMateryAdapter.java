/*
 * Binds a list of OrderMateryInfo rows to a three-text item layout, each row showing a left label,
 * a left note and a right value. The note and the right value are shown by default and hidden when
 * their state field equals "1". Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.meltavik.visaapp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.visaapp.info.OrderMateryInfo;
import com.meltavik.yhlx.R;

import java.util.List;

public class OrderMateryAdapter extends BaseAdapter{
	private Context context;
	//用于存放OrderMateryInfo的集合
	private List<OrderMateryInfo> list;
	public OrderMateryAdapter(Context context,List<OrderMateryInfo> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		
		// A null list is treated as empty.
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, not the row object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder	= null;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_order_matery_visa, null);
			
			holder.leftshow=(TextView) convertView.findViewById(R.id.iom_leftshow);
			holder.rightshow=(TextView) convertView.findViewById(R.id.iom_rightshow);
			holder.leftshowNote=(TextView) convertView.findViewById(R.id.iom_leftshowNote);
			
			convertView.setTag(holder);
		}
		holder = (ViewHolder) convertView.getTag();
		// Visibility is reset on every bind because a reused row may still be GONE from an earlier
		// item.
		holder.leftshowNote.setVisibility(View.VISIBLE);
		holder.rightshow.setVisibility(View.VISIBLE);
		holder.leftshowNote.setText(list.get(position).getLeftshowNote());
		holder.leftshow.setText(list.get(position).getLeftshow());
		holder.rightshow.setText(list.get(position).getRightshow());
		// equals is called on the state itself, so it must not be null; any value other than "1"
		// leaves the view shown.
		if(list.get(position).getLeftshowState().equals("1")){
			holder.leftshowNote.setVisibility(View.GONE);
		}
		if(list.get(position).getRightshowState().equals("1")){
			holder.rightshow.setVisibility(View.GONE);
		}
		return convertView;
	}
class ViewHolder{
    private TextView leftshow,rightshow,leftshowNote;
	
    }

}
