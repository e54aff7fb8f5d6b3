/*
 * Handles taps on NeedMaterialPreviewActivity's list. It reads the tapped row from the activity's
 * adapterInfoList by position and swaps the activity's views to show that row's image.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.taltaza.board.image.ImageLoader;
import com.taltaza.board.util.ImageOptions;
import com.meltavik.yhlx.bean.MaterialPreviewAdapterInfoBean;

class MaterialPreviewItemClickListener implements AdapterView.OnItemClickListener {

    final NeedMaterialPreviewActivity activity;

    MaterialPreviewItemClickListener(final NeedMaterialPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NeedMaterialPreviewActivity.logger.verbose(true, "ui.activity.NeedMaterialPreviewActivity", "item click, content="+activity.adapterInfoList.get(position));
        // Only rows whose isArrow() is true react; other rows are just logged. The image view is
        // shown and materPrevRL hidden before the URL is loaded through the singleton loader.
        if(activity.adapterInfoList.get(position).isArrow()){

            activity.materPrevImageView.setVisibility(View.VISIBLE);
            activity.materPrevRL.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(activity.adapterInfoList.get(position).getUrl(), activity.materPrevImageView, ImageOptions.loadingOptions());
        }
    }

}
