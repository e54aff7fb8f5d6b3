/*
 * Click handler for one crowd row that opens the express-mailing activity. It passes the adapter's
 * order id as order_id and that row's crowd id as order_crowd_id. The row is looked up in
 * crowdList at click time.
 */
package com.taltaza.board.adapter2;

import android.os.Bundle;
import android.view.View;

import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.ui.activity.VisaExpressMaterailActivity;

class VisaExpressMaterialClickListener implements View.OnClickListener {

    private final VisaPerfectInfoAdapter adapter;
    private final int position;

    VisaExpressMaterialClickListener(VisaPerfectInfoAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //跳转到邮寄快递信息页面
        Bundle b = new Bundle();
        b.putString("order_id", adapter.orderId);
        b.putString("order_crowd_id", adapter.crowdList.get(position).getId());

        ActivityNavigator.startActivity(adapter.context, VisaExpressMaterailActivity.class, b);
    }
}
