/*
 * Click handler for one crowd row that opens the material form activity. It passes the order id as
 * order_id and that row's id as crowd_id, a different key from the order_crowd_id the upload and
 * express handlers use.
 */
package com.taltaza.board.adapter2;

import android.os.Bundle;
import android.view.View;

import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.ui.activity.VisaWriteMaterialActivity;

class VisaWriteMaterialClickListener implements View.OnClickListener {

    private final VisaPerfectInfoAdapter adapter;
    private final int position;

    VisaWriteMaterialClickListener(VisaPerfectInfoAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //跳转到填写材料页面
        Bundle b = new Bundle();
        b.putString("order_id", adapter.orderId);
        b.putString("crowd_id", adapter.crowdList.get(position).getId());

        ActivityNavigator.startActivity(adapter.context, VisaWriteMaterialActivity.class, b);
    }
}
