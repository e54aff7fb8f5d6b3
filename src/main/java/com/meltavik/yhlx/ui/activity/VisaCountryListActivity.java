/*
 * Country picker for visas, built on CountryListActivity. Before the parent's onCreate, it adds
 * type=visa to the request parameters and sets the country URL. After the parent's setup it
 * replaces the top-bar title. Tapping a country in the city list or the hot-city grid opens
 * VisaDistrictActivity with that country's id and name.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindString;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.CountryOrCityInfoBean;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

public class VisaCountryListActivity extends CountryListActivity {
    /**
     * LOG
     */
    private static final boolean DEBUG_FLAG = true;
    private static final boolean LOG_ENABLED = true;
    private static final String TAG = "ui.activity.VisaDistrictActivity";
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger debugTracer;

    @BindString(R.string.visa_select_country)
    String selectCountry;

    @Override
    public void initViews() {

        super.initViews();
        // Runs after super.initViews, so this title replaces whatever text the parent put in the
        // top bar.
        top_bar_rl.setText(selectCountry);
    }

    @Override
    public void initData3() {

        super.initData3();
    }

    @Override
    public void initListeners() {

        super.initListeners();

        debugTracer = LogTool.getUiLogger(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both branches pass country_id as a string, prefixing an empty string to the numeric id,
        // together with country_name.
        Bundle bundle = null;
        switch (parent.getId()) {
            case R.id.city_lv:
                bundle = new Bundle();
                // List positions are offset by two when indexing the adapter's cities: position 2
                // maps to the first city. The hot-city grid below uses its position directly.
                bundle.putString("country_id", "" + cityAdapter.getCities().get(position - 2).getId());
                bundle.putString("country_name", cityAdapter.getCities().get(position - 2).getCname());
                ActivityNavigator.startWithBundle(VisaCountryListActivity.this, VisaDistrictActivity.class, bundle);
                break;
            case R.id.hotcity_gv:
                bundle = new Bundle();
                bundle.putString("country_id", "" + hotCityAdapter.getCities().get(position).getId());
                bundle.putString("country_name", hotCityAdapter.getCities().get(position).getCname());
                ActivityNavigator.startWithBundle(VisaCountryListActivity.this, VisaDistrictActivity.class, bundle);
                break;
        }
    }

    /*------------------------------------------ 生命周期回调相关 ------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Placed before super.onCreate so the parameter and the URL are already set whenever the
        // parent's setup runs.
        requestParams.put("type", "visa");
        setRequestUrl(ApiUrls.countryUrl);

        super.onCreate(savedInstanceState);
        // Calls the overridden initViews and initData3 after the parent's onCreate, so the visa
        // title is applied on top of the parent's setup.
        initViews();
        initData3();
    }


}
