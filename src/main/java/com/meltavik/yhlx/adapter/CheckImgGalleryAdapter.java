package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.CheckImgBean;
import com.taltaza.board.adapter2.ViewHolder;

import java.util.List;

/**
 * 已选图片的预览: one page per chosen picture, with a 删除 switch that marks (or unmarks) its
 * position in CheckImgBean's remove list; the preview screen drops the marked ones when it closes.
 */
public class CheckImgGalleryAdapter extends CommonAdapter<String> {
	public CheckImgGalleryAdapter(Context context, List<String> list) {
		super(context, list, R.layout.item_old_gallery_img);
	}

	/**
	 * Fills a page with the picture at position and its 删除 switch.
	 */
	protected View bindPage(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	@Override
	public void convert(ViewHolder helper, String item) {
		final int position = helper.getPosition();
		final TextView deleteView = helper.getView(R.id.item_old_gallery_delete);
		TextView indexView = helper.getView(R.id.item_old_gallery_index);
		helper.setImageByUrl(R.id.item_old_gallery_image, item);
		indexView.setText((position + 1) + "/" + mDatas.size());
		showMark(deleteView, position);
		deleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Integer> marks = CheckImgBean.getImgBean().getReMoveList();
				if (marks.contains(position)) {
					marks.remove(Integer.valueOf(position));
				} else {
					marks.add(position);
				}
				showMark(deleteView, position);
			}
		});
	}

	private void showMark(TextView deleteView, int position) {
		boolean marked = CheckImgBean.getImgBean().getReMoveList().contains(position);
		deleteView.setText(marked ? R.string.old_img_undelete : R.string.old_img_delete);
		deleteView.setSelected(marked);
	}
}
