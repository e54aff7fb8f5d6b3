/*
 * Adapter that shows city beans as single text rows, one per city name. setCities replaces the
 * contents and refreshes, and getView binds each row's cname through a view holder kept in the
 * row's tag, so recycled rows skip the lookup.
 */
package com.taltaza.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.CountryOrCityInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class CityHotAdapter extends BaseAdapter {

    private Context context;

    /**
     * Never reassigned; getCities hands out this same list, so outside changes need
     * notifyDataSetChanged to show.
     */
    private List<CountryOrCityInfoBean> cities = new ArrayList<CountryOrCityInfoBean>();

    public CityHotAdapter(Context context) {
        this.context = context;
    }

    public List<CountryOrCityInfoBean> getCities() {
        return cities;
    }

    public void setCities(List<CountryOrCityInfoBean> cities) {
        // Clears, then copies the given elements, so later changes to the caller's list do not
        // reach this adapter; a null argument throws from addAll.
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return cities.size();
    }

    @Override
    public final Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        CityHotViewHolder viewHolder;
        // Only a fresh row is inflated and given a holder; a recycled row already carries its
        // holder as the tag.
        if (convertView == null) {
            viewHolder = new CityHotViewHolder(this);
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_city_hot_item, null);
            convertView.setTag(viewHolder);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.city_hot_text);
        }else {
        	viewHolder = (CityHotViewHolder) convertView.getTag();
		}
        viewHolder.nameView.setText(cities.get(position).getCname());
        return convertView;
    }
}
