/*
 * Binds one hot-product row for the travel page. It finds the image view and three text views in
 * the recycled row, then fills in the name, the current price and a struck-through market price
 * from a HotProductBean. Finally it loads a thumbnail, sized to the screen width, through
 * TravelFragment's imageLoader.
 */
package com.meltavik.yhlx.ui.fragment;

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
    /**
     * Owning fragment, read on every bind for its activity and its shared imageLoader.
     */
    final TravelFragment travelFragment;

    HotProductAdapter(TravelFragment travelFragment, Context context, int layoutId) {
        super(context, layoutId);
        this.travelFragment = travelFragment;
    }

    @Override
    protected void bindView(ViewHolder holder, HotProductBean data) {
        View convertView = holder.getConvertView();
        ImageView item_bg_iv = (ImageView) ViewFinder.findView(convertView, R.id.item_bg_iv);
        TextView goods_name_tv = (TextView) ViewFinder.findView(convertView, R.id.goods_name_tv);
        TextView current_price_tv = (TextView) ViewFinder.findView(convertView, R.id.current_price_tv);
        TextView price_tv = (TextView) ViewFinder.findView(convertView, R.id.price_tv);
        /**
         * 添加删除线
         */
        price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        /**
         * 获取屏幕宽度，按比例算出高度
         */
        float itemWidth = ScreenUtils.getScreenWidth(travelFragment.getActivity());
        // The height keeps a 2.2 to 1 width-to-height ratio. For example, a 720 px wide screen
        // gives 327.27, which the int casts below truncate to 327.
        float itemHeight = itemWidth / 2.2f;

        goods_name_tv.setText(data.getGoods_name());
        //设置现价
        current_price_tv.setText("￥" + data.getGoods_price());
        //市场价
        price_tv.setText("市场价￥" + data.getGoods_market_price());

        // Unlike the city goods rows, the picture here comes from getGoods_img. It is requested at
        // the truncated screen-width size so the image fits the full-width row.
        String itemBgUrl = ImageSizeUtils.buildThumbnailUrl(data.getGoods_img(), (int) itemWidth, (int) itemHeight);
        travelFragment.imageLoader.displayImage(itemBgUrl, item_bg_iv, ImageOptions.scaledLoadingOptions());
    }
}
