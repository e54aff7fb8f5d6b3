/*
 * Binds one settings row: a fixed icon, an arrow, title and summary texts, and an underline. Each
 * part's visibility follows the bean. The arrow is hidden when isShowArrow() is false, an empty
 * title or summary hides that text, and the last row hides its underline.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.SettingBean.SettingInfoBean;

class SettingAdapter extends HolderAdapter<SettingInfoBean> {

    final SettingActivity activity;

    SettingAdapter(SettingActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, SettingInfoBean item) {
        View convertView = holder.getConvertView();
        ImageView mineItemTitleImage = ViewFinder.findView(convertView, R.id.mineItemTitleImage);
        ImageView mineItemFrontPic = ViewFinder.findView(convertView, R.id.mineItemFrontPic);
        TextView mineItemTitleText = ViewFinder.findView(convertView, R.id.mineItemTitleText);
        TextView mineItemContentTv = ViewFinder.findView(convertView, R.id.mineItemContentTv);
        View mineItemUnderline = ViewFinder.findView(convertView, R.id.mineItemUnderline);
        // Every row gets the same icon regardless of the bean.
        mineItemTitleImage.setImageResource(R.drawable.ic_mine_item_translate);

        if (!item.isShowArrow()) {
            mineItemFrontPic.setVisibility(View.INVISIBLE);
        }

        // TextUtils.isEmpty treats null and an empty string alike, so a missing title hides the
        // view instead of showing "null".
        if (TextUtils.isEmpty(item.getTitle())) {
            mineItemTitleText.setVisibility(View.INVISIBLE);
        } else {
            mineItemTitleText.setText(item.getTitle());
        }

        if (TextUtils.isEmpty(item.getSummary())) {
            mineItemContentTv.setVisibility(View.INVISIBLE);
        } else {
            mineItemContentTv.setText(item.getSummary());
        }

        // Only the underline is set in both branches. INVISIBLE keeps its space, so the last row's
        // height matches the others.
        if (item.isLast()) {
            mineItemUnderline.setVisibility(View.INVISIBLE);
        } else {
            mineItemUnderline.setVisibility(View.VISIBLE);
        }
    }

}
