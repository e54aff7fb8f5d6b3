/*
 * Adapter for a city list grouped by the first letter of each spelled name. setCities copies the
 * cities and scans them once, recording where each new first letter starts; getView repeats the
 * same neighbour comparison so a letter header shows only on those rows. The recorded positions
 * are exposed through getAlphaIndex and getSections.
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
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private List<CountryOrCityInfoBean> cities = new ArrayList<CountryOrCityInfoBean>();
    private LayoutInflater inflater;
    /**
     * Maps a first letter to the index of its first city; null until setCities is first called.
     */
    private HashMap<String, Integer> alphaIndex;
    /**
     * Same length as the city list; only indexes where a new letter starts hold that letter, the
     * rest stay null.
     */
    private String[] sections;

    public HashMap<String, Integer> getAlphaIndex() {
        return alphaIndex;
    }

    public CityListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCities(List<CountryOrCityInfoBean> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        alphaIndex=new HashMap<String,Integer>();
        sections=new String[this.cities.size()];
        for (int i = 0; i < this.cities.size(); i++) {
            String lastFirstName = "";
            // Requires a non-empty spelled name, since substring(0, 1) throws on an empty string.
            // The comparison is case-sensitive and only looks at the previous city, so a letter
            // that appears again after a gap is recorded again, overwriting its map entry.
            String currentLastName = this.cities.get(i).getSpellname().substring(0, 1);
            if (i - 1 >= 0) {
                lastFirstName = this.cities.get(i - 1).getSpellname().substring(0, 1);
            } else {
                // A space as the previous letter makes index 0 always start a group; e.g. Beijing,
                // Baoding, Chengdu give {B=0, C=2} and sections [B, null, C].
                lastFirstName = " ";
            }
            if (!lastFirstName.equals(currentLastName)) {
                String lastName=this.cities.get(i).getSpellname().substring(0, 1);
                alphaIndex.put(lastName, i);
                sections[i]=lastName;
            }
        }
        notifyDataSetChanged();
    }
    public String[] getSections(){
	       return sections;
    }

    public List<CountryOrCityInfoBean> getCities() {
        return cities == null ? new ArrayList<CountryOrCityInfoBean>() : cities;
    }
    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, null);
            viewHolder = new CityViewHolder(this);
            viewHolder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.public_cityhot_item_textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(cities.get(position).getCname());
        String currentLastName = cities.get(position).getSpellname().substring(0, 1);
        String lastFirstName;
        if (position - 1 >= 0) {
            lastFirstName = cities.get(position - 1).getSpellname().substring(0, 1);
        } else {
            lastFirstName = " ";
        }
        // Mirrors the check in setCities, so for an unchanged list the headers appear exactly at
        // the indexes recorded in alphaIndex.
        if (!lastFirstName.equals(currentLastName)) {
            viewHolder.alphaView.setVisibility(View.VISIBLE);
            viewHolder.alphaView.setText(currentLastName);
        } else {
            viewHolder.alphaView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
