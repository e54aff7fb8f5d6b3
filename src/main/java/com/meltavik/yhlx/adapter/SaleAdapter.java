/*
 * Backs an expandable list whose groups are SaleInfo entries and whose children are each group's
 * getSelellist lines. Group and child rows are inflated once and then reused, with only their
 * texts reset on each bind. Ids are plain positions, and hasStableIds says they are not stable.
 */
package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.SaleInfo;
import com.meltavik.yhlx.info.SaleLineInfo;

import java.util.List;

/**
 * 折扣区: one group per city, its discounted items (category, name, price) below it.
 */
public class SaleAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<SaleInfo> list;

	public SaleAdapter(Context context, List<SaleInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<SaleLineInfo> lines = list.get(groupPosition).getSelellist();
		// A group whose line list is null counts zero children, so it can still expand, just
		// empty.
		return lines == null ? 0 : lines.size();
	}

	@Override
	public SaleInfo getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public SaleLineInfo getChild(int groupPosition, int childPosition) {
		// The list asks only for positions that getChildrenCount counted, so the line list is
		// non-null when this runs.
		return list.get(groupPosition).getSelellist().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat from group to group; each is unique only within its own group.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against parent with attachToRoot false, so the XML layout params apply and
			// the list attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_old_sale_group, parent, false);
		}
		((TextView) convertView.findViewById(R.id.item_old_sale_city)).setText(getGroup(groupPosition).getName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_old_sale_line, parent, false);
		}
		SaleLineInfo line = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.item_old_sale_type)).setText(line.getType());
		((TextView) convertView.findViewById(R.id.item_old_sale_name)).setText(line.getName());
		((TextView) convertView.findViewById(R.id.item_old_sale_price)).setText(line.getPrice());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// True lets the discounted item rows take clicks.
		return true;
	}
}
