/*
 * Binds one search result row for SearchResultActivity: goods name, current price, struck-through
 * market price and a screen-wide thumbnail fetched through the activity's image manager. It
 * matches the hot-product rows, except that the image URL comes from getGoods_pic.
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

class SearchResultAdapter extends HolderAdapter<GoodsInfoBean> {

    final SearchResultActivity activity;

    SearchResultAdapter(final SearchResultActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, GoodsInfoBean item) {
        View convertView = holder.getConvertView();
        ImageView itemBgIv = ViewFinder.findView(convertView, R.id.item_bg_iv);
        TextView goodsNameTV = ViewFinder.findView(convertView, R.id.goods_name_tv);
        TextView currentPriceTv = ViewFinder.findView(convertView, R.id.current_price_tv);
        TextView priceTv = ViewFinder.findView(convertView, R.id.price_tv);
        // setFlags overwrites all paint flags with strike-through and anti-alias, applied again on
        // every bind.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        float width=ScreenUtils.getScreenWidth(activity);
        goodsNameTV.setText(item.getGoods_name());
        currentPriceTv.setText("￥" + item.getGoods_price());
        priceTv.setText("市场价￥" + item.getGoods_market_price());
        // The height is width divided by 2.2 and truncated. A 720-pixel screen asks for 720 by
        // 327.
        activity.manager.displayImage(ImageSizeUtils.buildThumbnailUrl(item.getGoods_pic(), (int) width, (int) (width / 2.2f)), itemBgIv, ImageOptions.scaledLoadingOptions());
    }

}
