/*
 * Binds one hot-product row for the city screen. It fills in the goods name, the current price and
 * a struck-through market price. It then asks the CityActivity's shared image manager to load a
 * thumbnail sized from the screen width. The held activity supplies both that width and the
 * manager.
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
import com.meltavik.yhlx.bean.HotProductBean;

class HotProductAdapter extends HolderAdapter<HotProductBean> {

    final CityActivity activity;

    HotProductAdapter(final CityActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, HotProductBean item) {
        View convertView = holder.getConvertView();
        ImageView itemBgIv = ViewFinder.findView(convertView, R.id.item_bg_iv);
        TextView goodsNameTV = ViewFinder.findView(convertView, R.id.goods_name_tv);
        TextView currentPriceTv = ViewFinder.findView(convertView, R.id.current_price_tv);
        TextView priceTv = ViewFinder.findView(convertView, R.id.price_tv);
        // setFlags replaces every paint flag with these two, so the market price is always drawn
        // struck through and anti-aliased. Doing this on each bind keeps reused rows consistent.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        float width=ScreenUtils.getScreenWidth(activity);
        goodsNameTV.setText(item.getGoods_name());
        currentPriceTv.setText("￥" + item.getGoods_price());
        priceTv.setText("市场价￥" + item.getGoods_market_price());
        // The thumbnail is full screen width by width/2.2, truncated. A 1080-pixel screen asks for
        // 1080 by 490.
        activity.manager.displayImage(ImageSizeUtils.buildThumbnailUrl(item.getGoods_img(), (int) width, (int) (width / 2.2f)), itemBgIv, ImageOptions.scaledLoadingOptions());
    }
}
