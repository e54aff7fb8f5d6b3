/*
 * Binds one order row: a thumbnail, the total price, the goods name, the order number and a status
 * label. The label comes from up to three codes on the bean: first the order's table type, then
 * its confirm code, then its pay_type code.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.taltaza.board.util.DensityUtils;
import com.taltaza.board.util.ImageOptions;
import com.taltaza.board.util.ImageSizeUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.OrderDataInfoBean;

class OrderListAdapter extends HolderAdapter<OrderDataInfoBean> {

    final OrderListActivity activity;

    OrderListAdapter(final OrderListActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, OrderDataInfoBean item) {
        View convertView = holder.getConvertView();
        ImageView productIV = ViewFinder.findView(convertView, R.id.product_iv);
        TextView priceTV = ViewFinder.findView(convertView, R.id.price_tv);
        TextView productNameTV = ViewFinder.findView(convertView, R.id.product_name_tv);
        TextView productCodeTV = ViewFinder.findView(convertView, R.id.product_code_tv);
        TextView productStatusTV = ViewFinder.findView(convertView, R.id.product_status_tv);

        // The thumbnail request is 100 by 60 dp, converted to pixels for this device's density.
        activity.manager.displayImage(ImageSizeUtils.buildThumbnailUrl(item.getGoods_img(), DensityUtils.dp2px(activity, 100.0f), DensityUtils.dp2px(activity, 60.0f)), productIV, ImageOptions.cachedOptions());
        priceTV.setText("¥" + item.getTotal_price());
        productNameTV.setText(item.getGoods_name());
        productCodeTV.setText(item.getOr_number());

        // The label starts empty, so any code combination not matched below clears it. This
        // includes text left over on a reused row.
        String status = "";
        // Type 1 rows take their label from confirm, falling back to pay_type when confirm is 0 or
        // 2. Type 2 rows use pay_type alone. Any other type leaves the label empty.
        switch (item.getOrder_tabel_type()) {
            case 1://待确认表
                switch (item.getConfirm()) {
                    case 0://初始，未确认
                    // Case 0 falls through into case 2, so both use the payment-based label. For
                    // example, confirm 2 with pay_type 5 shows the refund-requested label, the
                    // same as a type 2 row with pay_type 5.
                    case 2://确认特殊,以待付款状态处理
                        // This payment mapping repeats the one in the type 2 branch below. A label
                        // change made here has to be made there too for both order types to read
                        // alike.
                        switch (item.getPay_type()) {
                            case 1://已付款
                                status = "(付款成功)";
                                break;
                            case 0://初始，未付款
                                status = "(待付款)";
                                break;
                            case 5://申请退款
                                status = "(申请退款)";
                                break;
                            case 6://退款成功
                                status = "(退款成功)";
                                break;
                            // Payment codes other than 0, 1, 5 and 6 leave the label empty.
                            default:
                                break;
                        }
                        break;
                    case 1://待二次确认
                        status = "(待二次确认)";
                        break;
                    case 3://二次确认失败
                        status = "(二次确认失败)";
                        break;
                    case 4://二次确认成功
                        status = "(二次确认成功)";
                        break;
                    default:
                        break;
                }
                break;
            case 2://订单表
                switch (item.getPay_type()) {
                    case 1://已付款
                        status = "(付款成功)";
                        break;
                    case 0://初始，未付款
                        status = "(待付款)";
                        break;
                    case 5://申请退款
                        status = "(申请退款)";
                        break;
                    case 6://退款成功
                        status = "(退款成功)";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        productStatusTV.setText(status);
    }

}
