/*
 * Handles a tap on a hot-city row according to the activity's "themeOrCity" intent extra. With
 * "theme" it passes the city's id, name and type to activity.saveSelection and opens MainActivity.
 * With "city" it opens CityInfoActivity with those values as extras and stores them in
 * preferences. Any other value does nothing.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.PreferenceHelper;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
    final CityListActivity activity;

    CityListItemClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent must carry extras that include "themeOrCity", and position indexes
        // hotCityAdapter.getCities() directly.
        if (activity.getIntent().getExtras().getString("themeOrCity").equals("theme")) {
            activity.saveSelection(activity.hotCityAdapter.getCities().get(position).getId() + "", activity.hotCityAdapter.getCities().get(position).getCname(), activity.hotCityAdapter.getCities().get(position).getType());
            ActivityNavigator.startActivityWithBundle(activity, MainActivity.class, null);

        } else if (activity.getIntent().getExtras().getString("themeOrCity").equals("city")) {
            Bundle bundle = new Bundle();
            bundle.putString("city_id", "" + activity.hotCityAdapter.getCities().get(position).getId());
            bundle.putString("city_name", activity.hotCityAdapter.getCities().get(position).getCname());
            bundle.putString("cityORcountry", activity.hotCityAdapter.getCities().get(position).getType());
            ActivityNavigator.startActivityWithExtras(activity, CityInfoActivity.class, bundle);

            // Each value gets its own PreferenceHelper and key, and the type is written with
            // setCityId under typeKey.
            new PreferenceHelper(activity, PreferenceHelper.typeKey).setCityId("" + activity.hotCityAdapter.getCities().get(position).getType());
            new PreferenceHelper(activity, PreferenceHelper.cityIdKey).setCityId("" + activity.hotCityAdapter.getCities().get(position).getId());
            new PreferenceHelper(activity, PreferenceHelper.cityNameKey).setCityName("" + activity.hotCityAdapter.getCities().get(position).getCname());
        }
    }
}
