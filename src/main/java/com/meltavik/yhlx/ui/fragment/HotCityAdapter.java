/*
 * Binds one hot-city row: it shows the city name from a HotCityInfoBean and hands the picture to
 * TravelFragment.loadImage, which fills the row's image view.
 */
package com.meltavik.yhlx.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.DataBean.HotCityInfoBean;

class HotCityAdapter extends HolderAdapter<HotCityInfoBean> {
    final TravelFragment travelFragment;

    HotCityAdapter(TravelFragment travelFragment, Context context, int layoutId) {
        super(context, layoutId);
        this.travelFragment = travelFragment;
    }

    @Override
    protected void bindView(ViewHolder holder, HotCityInfoBean data) {
        View convertView = holder.getConvertView();
        ImageView imageview = (ImageView) ViewFinder.findView(convertView, R.id.imageview);
        TextView name_tv = (TextView) ViewFinder.findView(convertView, R.id.name_tv);
        name_tv.setText(data.getCname());
        // Image loading is left to the fragment with the fixed argument 1.777f, the same value
        // SubjectAdapter passes, so changing it here alone makes the two lists differ.
        travelFragment.loadImage(data.getPic(), imageview, 1.777f);
    }
}
