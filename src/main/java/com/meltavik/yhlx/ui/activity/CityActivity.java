/*
 * Shows one city's page: a horizontal strip of local categories and a list of hot products. Both
 * are filled from a single POST to the local-travel endpoint, using the city_id taken from the
 * launching intent. onCreate binds the views and, only when a network is available, runs
 * initAdapters, initViews, initData3 and initListeners in that order, so both adapters exist
 * before the request goes out. onResult keeps the response in productData, which the item-click
 * handler indexes by position. Back, by key or icon, returns to MainActivity.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.NetworkChecker;
import com.taltaza.board.util.PreferenceHelper;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.bean.HotProductBean;
import com.meltavik.yhlx.bean.LocalClassBean;
import com.meltavik.yhlx.bean.ProductDataBean;
import com.meltavik.yhlx.ui.widget.HorizontalListView;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "activity.CityActivity";
    private static final boolean DEBUG = true;
    private final static Logger logger = LogTool.getLogger();

    @Bind(R.id.listview)
    public BaseListView listview;
    @Bind(R.id.tag_hl)
    public HorizontalListView tag_hl;
    @Bind(R.id.progress_wheel)
    public ProgressWheel progress_wheel;
    @Bind(R.id.scroll_ll)
    public LinearLayout scroll_ll;
    @Bind(R.id.root_rl)
    public RelativeLayout root_rl;
    @Bind(R.id.title_tv)
    public TextView title_tv;
    @Bind(R.id.back_iv)
    public ImageView back_iv;
    private String cityId;
    /**
     * Last successful response; onItemClick reads both lists from it, so its item order must match
     * what the adapters were given.
     */
    ProductDataBean productData;
    private HolderAdapter<LocalClassBean> localClassAdapter;
    private HolderAdapter<HotProductBean> hotProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        if (NetworkChecker.isNetworkAvailable(this)) {
            initAdapters();
            initViews();
            initData3();
            initListeners();
        }
    }

    /**
     * Only the category adapter is attached here; the product adapter is created later, in
     * initViews.
     */
    private void initAdapters() {
        localClassAdapter = new CityCategoryAdapter(this, this, R.layout.item_city_header);
        tag_hl.setAdapter(localClassAdapter);
    }

    @Override
    public void onResult(int status, Object result) {
        super.onResult(status, result);
        // Any status other than REQUEST_CODE_A shows the empty-list prompt over root_rl and leaves
        // the category strip untouched.
        if (status == AppConstants.REQUEST_CODE_A) {
            if (result instanceof ProductDataBean) {
                productData = (ProductDataBean) result;
                //分类数据展示
                if (productData.getData() != null && productData.getData() != null && productData.getData().getLocal_class() != null && productData.getData().getLocal_class().size() > 0) {
                    logger.verbose(TAG, "getResult() -> productDataBean.getData().getLocal_class() = " + productData.getData().getLocal_class());
                    localClassAdapter.replaceAll(productData.getData().getLocal_class());
                } else {
                    logger.verbose(TAG, "getResult() -> product is null");
                    scroll_ll.setVisibility(View.GONE);
                }

                //商品列表数据展示
                if (productData.getData() != null && productData.getData().getHot_product() != null && productData.getData().getHot_product().size() > 0)
                    hotProductAdapter.replaceAll(productData.getData().getHot_product());
                else {
                    listview.setNoDataPrompt(root_rl);
                }
            }
        } else {
            listview.setNoDataPrompt(root_rl);
        }
        // The wheel started in initViews stops here for every status and result type.
        progress_wheel.stopSpinning();

    }

    @Override
    public void initViews() {
        // The title shows the city name that PreferenceHelper holds under cityNameKey, not a value
        // from the intent.
        PreferenceHelper mPreferenceHelper = new PreferenceHelper(this, PreferenceHelper.cityNameKey);
        title_tv.setText(mPreferenceHelper.getCityName());
        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
        progress_wheel.spin();
        hotProductAdapter = new HotProductAdapter(this, this, R.layout.item_product);
        listview.setAdapter(hotProductAdapter);
    }

    @Override
    public void initListeners() {
        tag_hl.setOnItemClickListener(this);
        listview.setOnItemClickListener(this);
        // The title and back icon go to onClick; both lists go to onItemClick, which tells them
        // apart by the parent's id.
        title_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }

    @Override
    public void initData3() {
        if (NetworkChecker.isNetworkAvailable(this)) {
            // The launching intent must carry an extras bundle, since getExtras() is used
            // directly; city_id is the only request parameter.
            cityId = getIntent().getExtras().getString("city_id");
            Map<String, String> map = new HashMap<>();
            map.put("city_id", cityId);
            AllDao.getInstance().postRequest(ApiUrls.localTravelUrl, map, this, ProductDataBean.class);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_iv:
                ActivityNavigator.returnTo(this, MainActivity.class, null);
                break;
            // Tapping the title opens CountryListActivity with themeOrCity set to city.
            case R.id.title_tv:
                Bundle bundle = new Bundle();
                bundle.putString("themeOrCity", "city");
                ActivityNavigator.open(this, CountryListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.listview:
                Bundle bundle = new Bundle();
                // position indexes productData's hot product list directly. goods_id is turned
                // into a string by prefixing "", while goods_tpmb is passed as an int.
                bundle.putString("goods_id", "" + productData.getData().getHot_product().get(position).getGoods_id());
                bundle.putString("model", productData.getData().getHot_product().get(position).getModel());
                bundle.putInt("goods_tpmb", productData.getData().getHot_product().get(position).getGoods_tpmb());
                ActivityNavigator.open(this, ProductInfoActivity.class, bundle);
                break;

            case R.id.tag_hl:
                bundle = new Bundle();
                // A category tap opens CityInfoActivity with the category's id as class_id, the
                // current city_id, and the category name as city_name, which that screen shows as
                // its title.
                bundle.putString("class_id", "" + productData.getData().getLocal_class().get(position).getCid());
                bundle.putString("city_id", cityId);
                bundle.putString("city_name", productData.getData().getLocal_class().get(position).getCategory_name());
                ActivityNavigator.open(this, CityInfoActivity.class, bundle);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed; repeats from a held key fall through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ActivityNavigator.returnTo(this, MainActivity.class, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
