/*
 * Shows a city's tag categories as a horizontal strip above a ViewPager that holds one
 * CityTagFragment per tag. onCreate binds the views, builds the strip adapter, reads city_id and
 * class_id, posts one goods request and then attaches listeners. The response's class list drives
 * both the strip and the pages, and the two are kept in step: tapping a tag moves the pager, and
 * every page change rewrites the selection flags and refreshes the strip.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter.CityTagPagerAdapter;
import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.ClassInfoBean;
import com.meltavik.yhlx.bean.GoodsDataBean;
import com.meltavik.yhlx.bean.GoodsListBean;
import com.meltavik.yhlx.ui.fragment.CityTagFragment;
import com.meltavik.yhlx.ui.widget.FilterCallback;
import com.meltavik.yhlx.ui.widget.HorizontalListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签列表，存放了该城市下的所有标签
 */

public class CityTagActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, FilterCallback {
    /**
     * City and class ids from the intent, reused in the request and in each fragment's arguments.
     */
    private String cityId;
    private String classId;

    @Bind(R.id.tag_hl)
    public HorizontalListView tag_hl;
    @Bind(R.id.viewpager)
    public ViewPager viewpager;
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;

    private HolderAdapter<ClassInfoBean> tagAdapter;
    /**
     * Latest response; onPageSelected reads its class list, and pages can only be selected once
     * the pager has an adapter built from that same list.
     */
    private GoodsDataBean goodsData;

    private ArrayList<CityTagFragment> fragments;

    /**
     * Sent as category_id in the first request; nothing in this class changes it.
     */
    private String categoryId = "0";

    @Override
    public void onDataLoaded(List<GoodsListBean.FilterTagInfoBean> tags) {

    }

    /**
     * Always asks for page 1 with the current categoryId; the response comes back through onResult
     * as a GoodsDataBean.
     */
    private void loadGoods() {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("city_id", cityId);
        requestParams.put("class_id", classId);
        requestParams.put("pagenum", "1");
        requestParams.put("category_id", "" + categoryId);
        AllDao.getInstance().postRequest(ApiUrls.goodListUrl, requestParams, this, GoodsDataBean.class);
    }

    @Override
    public void onResult(int what, Object result) {
        super.onResult(what, result);
        if (what == AppConstants.REQUEST_CODE_A) {
            goodsData = (GoodsDataBean) result;
            // No data shows emptyMessage, while an empty or missing class list leaves the strip
            // and pager untouched.
            if (goodsData.getData() == null) {
                ToastUtil.show(CityTagActivity.this, emptyMessage);
            } else if (goodsData.getData().getClass_list() != null && !goodsData.getData().getClass_list().isEmpty()) {
                // The first tag starts highlighted to match page 0, which is set below.
                goodsData.getData().getClass_list().get(0).setIsSelect(true);
                tagAdapter.replaceAll(goodsData.getData().getClass_list());
                // Fragment i is built for tag i, so strip positions equal pager positions; with
                // tags 3 and 7, page 0 gets category_id "3" and page 1 gets "7".
                for (int i = 0; i < goodsData.getData().getClass_list().size(); i++) {
                    CityTagFragment fragment = new CityTagFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", "" + goodsData.getData().getClass_list().get(i).getId());
                    bundle.putString("city_id", cityId);
                    bundle.putString("class_id", classId);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                viewpager.setAdapter(new CityTagPagerAdapter(getSupportFragmentManager(), fragments));
                // Keeps up to three pages on each side of the current one alive instead of
                // recreating them.
                viewpager.setOffscreenPageLimit(3);
                viewpager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void initViews() {
        top_bar_rl.setText(getIntent().getExtras().getString("city_name"));
        tagAdapter = new CityTagAdapter(this, CityTagActivity.this, R.layout.layout_city_hot_item);
        tag_hl.setAdapter(tagAdapter);
    }

    @Override
    public void initData3() {
        tag_hl.setOnItemClickListener(this);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void initListeners() {
        // The list must exist before loadGoods, because onResult appends to it.
        fragments = new ArrayList<CityTagFragment>();
        cityId = getIntent().getExtras().getString("city_id");
        classId = getIntent().getExtras().getString("class_id");
        loadGoods();
    }

    @Override
    public void reset() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FindFragment's activity_city_tag has another top bar and no tag_hl
        setContentView(R.layout.activity_city_tag_pager);
        ButterKnife.bind(this);
        // initViews creates tagAdapter before initListeners starts the request whose result fills
        // it.
        initViews();
        initListeners();
        initData3();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on tag position equalling page index, as built in onResult.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int selectTag) {
        // Clears every flag and then sets only the selected one, so exactly one tag is
        // highlighted; replaceAll then redraws the strip.
        for (int i = 0; i < goodsData.getData().getClass_list().size(); i++) {
            goodsData.getData().getClass_list().get(i).setIsSelect(false);
        }
        goodsData.getData().getClass_list().get(selectTag).setIsSelect(true);
        tagAdapter.replaceAll(goodsData.getData().getClass_list());

    }
}
