/*
 * Opens the material preview screen for a crowd's visa: on click it puts the bean's visa id under
 * the key visa_id in a bundle and starts that activity from the adapter's context.
 */
package com.taltaza.board.adapter;

import android.os.Bundle;
import android.view.View;

import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;
import com.meltavik.yhlx.ui.activity.NeedMaterialPreviewActivity;

class VisaMaterialClickListener implements View.OnClickListener {
    final VisaCrowdAdapter adapter;
    final VisaDetailDataCrowdInfoBean crow;

    VisaMaterialClickListener(VisaCrowdAdapter adapter, VisaDetailDataCrowdInfoBean crow) {
        this.adapter = adapter;
        this.crow = crow;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        b.putString("visa_id", crow.getVisa_id());
        ActivityNavigator.start(adapter.context, NeedMaterialPreviewActivity.class, b);

    }
}
