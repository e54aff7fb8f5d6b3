/*
 * Lists a string array from resources, one plain text row per entry, read once when the adapter is
 * built.
 */
package com.meltavik.yhlx.ui.fragment;

import android.widget.ArrayAdapter;

import com.meltavik.yhlx.R;

/**
 * 产品特色列表：每行一条特色，取自 R.array.product_features
 */
class ProductFeaturesAdapter extends ArrayAdapter<String> {

    /**
     * The fragment must be attached here, since its activity and resources are used.
     */
    ProductFeaturesAdapter(ProductFeaturesFragment fragment) {
        super(fragment.getActivity(), android.R.layout.simple_list_item_1,
                fragment.getResources().getStringArray(R.array.product_features));
    }
}
