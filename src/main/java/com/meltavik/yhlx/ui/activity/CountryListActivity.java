/*
 * Lists countries with a hot-countries grid header and a letter side bar, and opens
 * CityListActivity for the chosen country. onCreate binds the views, builds the header and
 * adapters, posts one request to requestUrl with requestParams, adds a floating letter overlay
 * window and wires the listeners. A subclass can change the URL and parameters before calling
 * onCreate. The response fills both the list adapter and the hot adapter, and item taps pass the
 * country's id, name and type, plus the incoming themeOrCity extra, on to the next screen.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter.CityHotAdapter;
import com.taltaza.board.adapter.CityListAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ToastUtil;
import com.taltaza.board.util.ViewUtils;
import com.taltaza.board.util.ActivityNavigator;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.CountryOrCityBean;
import com.meltavik.yhlx.ui.widget.MyGridView;
import com.meltavik.yhlx.ui.widget.MyLetterListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

import java.util.HashMap;
import java.util.Map;

 /**
  * 国家选择列表类
  */
public class CountryListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.city_lv)
    public ListView city_lv;
    @Bind(R.id.city_letter_lv)
    public MyLetterListView city_letter_lv;
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.progress_wheel)
    public ProgressWheel progress_wheel;

    /**
     * Created in setupAdapters from the header layout rather than bound by ButterKnife, so it
     * stays null until initViews runs.
     */
    public MyGridView hotCityGrid;
    public CityHotAdapter hotCityAdapter;
    public CityListAdapter cityAdapter;

    /**
     * Defaults to the country endpoint; it only takes effect if changed before onCreate, as
     * CityListActivity does through setRequestUrl.
     */
    public String requestUrl = ApiUrls.countryUrl;
    /**
     * Empty for countries; a subclass adds keys before onCreate.
     */
    public Map<String, String> requestParams = new HashMap<String, String>();

    private String spareKey;
    private String spareValue;

    //用于字母导航的View工具
    TextView overlayText;
    /**
     * Kept so that onDestroy can remove the overlay added in initOverlay.
     */
    private WindowManager windowManager;

    Handler handler;
    CountryListHideHintTask overlayTask;

    /**
     * Adds the hot grid as the list header, so list position 0 is the header and row n maps to
     * country n-1.
     */
    private void setupAdapters() {
        View header = ViewUtils.inflate(this, R.layout.layout_hot_city);
        hotCityGrid = (MyGridView) header.findViewById(R.id.hotcity_gv);
        city_lv.addHeaderView(header);
        cityAdapter = new CityListAdapter(this);
        city_lv.setAdapter(cityAdapter);
        hotCityAdapter = new CityHotAdapter(this);
        hotCityGrid.setAdapter(hotCityAdapter);
    }

    private void initProgressWheel() {
        ProgressWheel pw = new ProgressWheel(this);
        pw.setVisibility(View.VISIBLE);
        pw.setProgress(180f);
        pw.setInstantProgress(10);
        pw.spin();
    }

    /**
     * Adds overlayText as a separate application window. It is created invisible and flagged as
     * not touchable and not focusable, so it never takes input from the list, and any failure is
     * only printed.
     */
    private void initOverlay() {
        try {
            handler = new Handler();
            overlayTask = new CountryListHideHintTask(this);
            overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_overlay, null);
            overlayText.setVisibility(View.INVISIBLE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlayText, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(int what, Object result) {
        super.onResult(what, result);
        // The wheel stops on every result, including unrelated request codes.
        progress_wheel.stopSpinning();
        // Only a CountryOrCityBean under REQUEST_CODE_A is handled. The list and the hot grid are
        // filled independently, so if one part is missing the other still shows, along with a
        // toast.
        if (what == AppConstants.REQUEST_CODE_A && result instanceof CountryOrCityBean) {
            CountryOrCityBean countryOrCity = (CountryOrCityBean) result;
            if (countryOrCity.getData() == null) {
                ToastUtil.show(this, emptyMessage);
            } else {
                if (countryOrCity.getData().getList() != null) {
                    cityAdapter.setCities(countryOrCity.getData().getList());
                } else {
                    ToastUtil.show(this, "暂无国家列表");
                }

                if (countryOrCity.getData().getHot() != null) {
                    hotCityAdapter.setCities(countryOrCity.getData().getHot());
                } else {
                    ToastUtil.show(CountryListActivity.this, "暂无热门国家");
                }
            }
        }
    }

    /**
     * Call this before onCreate, because initListeners sends the request during onCreate.
     */
    public void setRequestUrl(String url) {
        this.requestUrl = url;
    }

    @Override
    public void initViews() {
        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
        progress_wheel.spin();
        top_bar_rl.setText("国家列表");
        setupAdapters();
    }

    @Override
    public void initData3() {
        city_letter_lv.setOnTouchingLetterChangedListener(new CountryListSideBarListener(this));
        city_lv.setOnItemClickListener(this);
        // hotCityGrid only exists after initViews, so this call must stay after it in onCreate.
        hotCityGrid.setOnItemClickListener(this);
    }

    @Override
    public void initListeners() {
        AllDao.getInstance().postRequest(requestUrl, requestParams, this, CountryOrCityBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_city);
        ButterKnife.bind(this);
        initViews();
        // Sends the request while the wheel spins; onResult stops the wheel.
        initListeners();
        initProgressWheel();
        initOverlay();
        initData3();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the overlay window added in initOverlay so that it does not outlive the
        // activity.
        windowManager.removeView(overlayText);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        switch (parent.getId()) {
            case R.id.city_lv:
                // Position 0 is the header, so position 3 opens country index 2.
                if (position >= 1) {
                    bundle.putString("country_id", "" + cityAdapter.getCities().get(position - 1).getId());
                    bundle.putString("country_name", cityAdapter.getCities().get(position - 1).getCname());
                    bundle.putString("type", cityAdapter.getCities().get(position - 1).getType());
                    // themeOrCity is forwarded unchanged so that CityListActivity can choose
                    // between the theme and city flows.
                    bundle.putString("themeOrCity", getIntent().getExtras().getString("themeOrCity"));
                    ActivityNavigator.open(this, CityListActivity.class, bundle);
                }
                break;
            case R.id.hotcity_gv:
                // The grid has no header, so its position indexes the hot list directly.
                bundle.putString("country_id", "" + hotCityAdapter.getCities().get(position).getId());
                bundle.putString("country_name", hotCityAdapter.getCities().get(position).getCname());
                bundle.putString("type", hotCityAdapter.getCities().get(position).getType());
                bundle.putString("themeOrCity", getIntent().getExtras().getString("themeOrCity"));
                ActivityNavigator.open(this, CityListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
