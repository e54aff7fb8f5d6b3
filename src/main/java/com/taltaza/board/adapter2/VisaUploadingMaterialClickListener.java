/*
 * Click handler for one crowd row that opens the material upload activity. It passes the order id
 * as order_id and that row's crowd id as order_crowd_id, the same keys the express handler uses.
 * The id is read from crowdList when clicked.
 */
package com.taltaza.board.adapter2;

import android.os.Bundle;
import android.view.View;

import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.ui.activity.VisaUplodingMaterialActivity;

class VisaUploadingMaterialClickListener implements View.OnClickListener {

    private final VisaPerfectInfoAdapter adapter;
    private final int position;

    VisaUploadingMaterialClickListener(VisaPerfectInfoAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //跳转到上传材料页面
        Bundle b = new Bundle();
        b.putString("order_id", adapter.orderId);

        b.putString("order_crowd_id", adapter.crowdList.get(position).getId());

        ActivityNavigator.startActivity(adapter.context, VisaUplodingMaterialActivity.class, b);
    }
}
