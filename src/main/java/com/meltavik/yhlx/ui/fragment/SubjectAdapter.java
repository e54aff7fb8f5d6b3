/*
 * Binds one subject row: it shows the tag name of a SubjectInfoBean and hands the picture to
 * TravelFragment.loadImage for the row's image view.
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
import com.meltavik.yhlx.bean.DataBean.SubjectInfoBean;

class SubjectAdapter extends HolderAdapter<SubjectInfoBean> {
    final TravelFragment travelFragment;

    SubjectAdapter(TravelFragment travelFragment, Context context, int layoutId) {
        super(context, layoutId);
        this.travelFragment = travelFragment;
    }

    @Override
    protected void bindView(ViewHolder holder, SubjectInfoBean data) {
        View convertView = holder.getConvertView();
        ImageView imageview = (ImageView) ViewFinder.findView(convertView, R.id.imageview);
        TextView name_tv = (TextView) ViewFinder.findView(convertView, R.id.name_tv);
        name_tv.setText(data.getTag_name());
        // Passes 1.777f, the same argument HotCityAdapter uses, so rows in both lists are loaded
        // with matching parameters.
        travelFragment.loadImage(data.getPic(), imageview, 1.777f);
    }
}
