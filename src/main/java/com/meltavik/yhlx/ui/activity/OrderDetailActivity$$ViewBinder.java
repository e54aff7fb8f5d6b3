/*
 * Fills the fields of an OrderDetailActivity from a layout and its resources. bind looks up the
 * four views by id in source, casts each to its field's type and stores it, then reads 34 string
 * resources through the source's Context into the activity's String fields. unbind clears only the
 * four view fields, so the string fields keep their values after unbinding.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source){
        // findRequiredView resolves the id inside source, and the quoted field name is the label
        // ButterKnife uses when it reports a failed lookup or cast. castView converts the plain
        // View to the field's declared type, such as TopBarLayout here. The single localView
        // variable is reused for each of the four lookups.
        View localView = (View)finder.findRequiredView(source, R.id.orderDetailTopBar, "field \'orderDetailTopBar\'");
        target.orderDetailTopBar = ((TopBarLayout)finder.castView(localView, R.id.orderDetailTopBar, "field \'orderDetailTopBar\'"));
                localView = (View)finder.findRequiredView(source, R.id.orderDetailListView, "field \'orderDetailListView\'");
        target.orderDetailListView = ((BaseListView)finder.castView(localView, R.id.orderDetailListView, "field \'orderDetailListView\'"));
                localView = (View)finder.findRequiredView(source, R.id.orderDetailPayBtn, "field \'orderDetailPayBtn\'");
        target.orderDetailPayBtn = ((Button)finder.castView(localView, R.id.orderDetailPayBtn, "field \'orderDetailPayBtn\'"));
                localView = (View)finder.findRequiredView(source, R.id.orderDetailPerfectInfoBtn, "field \'orderDetailPerfectInfoBtn\'");
        target.orderDetailPerfectInfoBtn = ((Button)finder.castView(localView, R.id.orderDetailPerfectInfoBtn, "field \'orderDetailPerfectInfoBtn\'"));
                // Resources are taken from the Context behind source, so these strings come from
                // the same context that supplies the views. Each field receives the resolved text
                // once, at bind time, in the order shown.
                android.content.res.Resources res = finder.getContext(source).getResources();
                target.order_pay_detail = res.getString(R.string.order_pay_detail);
                target.pay_right_now = res.getString(R.string.order_pay_right_now);
                target.perfect_user_info = res.getString(R.string.order_perfect_user_info);
                target.order_num = res.getString(R.string.order_num);
                target.product_name = res.getString(R.string.product_name);
                target.order_time = res.getString(R.string.order_time);
                target.district = res.getString(R.string.district);
                target.quantity = res.getString(R.string.quantity);
                target.embassy_charge = res.getString(R.string.embassy_charge);
                target.insure_charge = res.getString(R.string.insure_charge);
                target.insure_people_num = res.getString(R.string.insure_people_num);
                target.insure_name = res.getString(R.string.insure_name);
                target.whether_need_interview = res.getString(R.string.whether_need_interview);
                target.remark = res.getString(R.string.remark);
                target.total_amount = res.getString(R.string.total_amount);
                target.need = res.getString(R.string.need);
                target.no_need = res.getString(R.string.no_need);
                target.again_confirm = res.getString(R.string.again_confirm);
                target.total_people_num = res.getString(R.string.total_people_num);
                target.purchase_people_num = res.getString(R.string.purchase_people_num);
                target.pay_status = res.getString(R.string.pay_status);
                target.combo_name = res.getString(R.string.combo_name);
                target.now_pay = res.getString(R.string.now_pay);
                target.wait_pay = res.getString(R.string.wait_pay);
                target.pay_succ = res.getString(R.string.pay_succ);
                target.apply_refund = res.getString(R.string.apply_refund);
                target.refund_succ = res.getString(R.string.refund_succ);
                target.provider_confirm_fail = res.getString(R.string.provider_confirm_fail);
                target.adult = res.getString(R.string.adult);
                target.child = res.getString(R.string.child);
                target.baby = res.getString(R.string.baby);
                target.pay_fail = res.getString(R.string.pay_fail);
                target.wait_again_confirm = res.getString(R.string.wait_again_confirm);
                target.again_confirm_succ = res.getString(R.string.again_confirm_succ);
    }

    /**
     * Only views are released, which drops the references to the layout's widgets. The resolved
     * strings stay on the target.
     */
    @Override
    public void unbind(T target){
        target.orderDetailTopBar = null;
        target.orderDetailListView = null;
        target.orderDetailPayBtn = null;
        target.orderDetailPerfectInfoBtn = null;
    }
}
