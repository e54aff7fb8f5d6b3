package com.taltaza.board.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.MaterialPreviewAdapterInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 所需材料预览列表：每行是材料名称加提交方式，前面的红星和后面的小箭头按条目标志显示
 */
public class MaterialPreviewAdapter extends BaseAdapter {

    private Activity activity;
    private List<MaterialPreviewAdapterInfoBean> infoList;

    public MaterialPreviewAdapter(Activity activity, List<MaterialPreviewAdapterInfoBean> infoList) {
        this.activity = activity;
        this.infoList = infoList != null ? infoList : new ArrayList<MaterialPreviewAdapterInfoBean>();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public MaterialPreviewAdapterInfoBean getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_material_preview, parent, false);
            holder = new ItemHolder();
            holder.starView = (ImageView) convertView.findViewById(R.id.materialPreviewStar);
            holder.contentView = (TextView) convertView.findViewById(R.id.materialPreviewContent);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.materialPreviewArrow);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        MaterialPreviewAdapterInfoBean info = infoList.get(position);
        // INVISIBLE keeps the star's space, so every title starts at the same place.
        holder.starView.setVisibility(info.isRedStar() ? View.VISIBLE : View.INVISIBLE);
        holder.contentView.setText(info.getContent());
        holder.arrowView.setVisibility(info.isArrow() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private static class ItemHolder {
        ImageView starView;
        TextView contentView;
        ImageView arrowView;
    }
}
