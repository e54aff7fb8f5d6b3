/*
 * Click handler that opens NeedMaterialPreviewActivity for one visa. It passes the crowd info's
 * visa_id under the "visa_id" key. It starts the activity from the item view's context, so the new
 * screen reads the id from its extras.
 */
package com.meltavik.yhlx.ui.widget;

import android.os.Bundle;
import android.view.View;

import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;
import com.meltavik.yhlx.ui.activity.NeedMaterialPreviewActivity;

class VisaDetailPreviewClickListener implements View.OnClickListener {

    final VisaDetailItemView itemView;
    final VisaDetailDataCrowdInfoBean crowdInfo;

    VisaDetailPreviewClickListener(VisaDetailItemView itemView,
        VisaDetailDataCrowdInfoBean crowdInfo) {
        this.itemView = itemView;
        this.crowdInfo = crowdInfo;
    }

    @Override public void onClick(View v) {
        Bundle args = new Bundle();
        args.putString("visa_id",crowdInfo.getVisa_id());
        ActivityNavigator.startActivity(itemView.context, NeedMaterialPreviewActivity.class, args);
    }
}
