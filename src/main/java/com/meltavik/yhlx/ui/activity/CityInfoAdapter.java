/*
 * Fills a goods row from a GoodsInfoBean with the name, the current price and a struck-through
 * market price as text. It also shows a cover image loaded through the activity's image manager,
 * sized from the screen width. It reads activity.manager, so that field must be set before rows
 * are bound.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.taltaza.board.util.ImageOptions;
import com.taltaza.board.util.ImageSizeUtils;
import com.taltaza.board.util.ScreenUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.GoodsInfoBean;

class CityInfoAdapter extends HolderAdapter<GoodsInfoBean> {
    final CityInfoActivity activity;

    CityInfoAdapter(CityInfoActivity activity, Context context, int layout) {
        super(context, layout);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, GoodsInfoBean item) {
        View view = holder.getConvertView();

        ImageView itemBgIv = ViewFinder.findView(view, R.id.item_bg_iv);
        TextView goodsNameTv = ViewFinder.findView(view, R.id.goods_name_tv);
        TextView currentPriceTv = ViewFinder.findView(view, R.id.current_price_tv);
        TextView priceTv = ViewFinder.findView(view, R.id.price_tv);

        // The flags are set on every bind because row views are reused, and setFlags replaces all
        // paint flags with strike-through plus anti-aliasing.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        float backgroundWidth = ScreenUtils.getScreenWidth(activity);

        goodsNameTv.setText(item.getGoods_name());
        currentPriceTv.setText("￥" + item.getGoods_price());
        priceTv.setText("市场价￥" + item.getGoods_market_price());

        // The thumbnail asks for the full screen width and a height of width / 2.2, truncated: a
        // 1080 px screen gives 1080 × 490.
        activity.manager.displayImage(ImageSizeUtils.buildThumbnailUrl(item.getGoods_pic(), (int) backgroundWidth, (int) (backgroundWidth / 2.2f)), itemBgIv, ImageOptions.scaledLoadingOptions());
    }
}
