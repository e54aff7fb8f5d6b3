/*
 * Shows a list whose rows come entirely from ProductFeaturesAdapter: initContentView sets the
 * layout, then builds the list view and attaches the adapter, while initData and initListeners do
 * nothing.
 */
package com.meltavik.yhlx.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseFragment;

public class ProductFeaturesFragment extends BaseFragment {


    private ListView listView;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        setContentLayout(R.layout.fragment_product_features);
        // Must follow setContentLayout, because initViews looks up the list view inside that
        // layout.
        initViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        listView = (ListView)findViewById(R.id.listview);
        ProductFeaturesAdapter adapter = new ProductFeaturesAdapter(ProductFeaturesFragment.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

}
