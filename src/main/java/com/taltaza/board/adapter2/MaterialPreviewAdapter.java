/*
 * Rows come from a copy of the list passed in. Each bind looks up the star, text and arrow in the
 * row and sets all three, so a recycled row keeps nothing from the item it showed before.
 */
package com.taltaza.board.adapter2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.MaterialPreviewAdapterInfoBean;
import com.taltaza.board.common.ViewFinder;

import java.util.List;

/**
 * 所需材料预览列表：每行是材料名称加提交方式，前面的红星和后面的小箭头按条目标志显示
 */
public class MaterialPreviewAdapter extends HolderAdapter<MaterialPreviewAdapterInfoBean> {

    public MaterialPreviewAdapter(Activity activity, List<MaterialPreviewAdapterInfoBean> infoList) {
        super(activity, R.layout.item_material_preview);
        // replaceAll copies the list, so later changes to infoList only show after another
        // replaceAll; a null list gives an empty adapter.
        replaceAll(infoList);
    }

    @Override
    protected void bindView(ViewHolder holder, MaterialPreviewAdapterInfoBean info) {
        View row = holder.getConvertView();
        ImageView starView = ViewFinder.findView(row, R.id.materialPreviewStar);
        TextView contentView = ViewFinder.findView(row, R.id.materialPreviewContent);
        ImageView arrowView = ViewFinder.findView(row, R.id.materialPreviewArrow);
        // INVISIBLE keeps the star's space, so every title starts at the same place.
        starView.setVisibility(info.isRedStar() ? View.VISIBLE : View.INVISIBLE);
        contentView.setText(info.getContent());
        arrowView.setVisibility(info.isArrow() ? View.VISIBLE : View.INVISIBLE);
    }
}
