package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.image.ImageLoader;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.CheckImgBean;

import java.util.List;

/**
 * 已选图片的预览: one page per chosen picture, with a 删除 switch that marks (or unmarks) its
 * position in CheckImgBean's remove list; the preview screen drops the marked ones when it closes.
 */
public class CheckImgGalleryAdapter extends BaseAdapter {
	protected Context context;
	protected List<String> list;

	public CheckImgGalleryAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public String getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindPage(position, convertView, parent);
	}

	/**
	 * Fills a page with the picture at position and its 删除 switch.
	 */
	protected View bindPage(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_old_gallery_img, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_old_gallery_image);
		final TextView deleteView = (TextView) convertView.findViewById(R.id.item_old_gallery_delete);
		TextView indexView = (TextView) convertView.findViewById(R.id.item_old_gallery_index);
		ImageLoader.getInstance().displayImage("file://" + list.get(position), imageView);
		indexView.setText((position + 1) + "/" + list.size());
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
		return convertView;
	}

	private void showMark(TextView deleteView, int position) {
		boolean marked = CheckImgBean.getImgBean().getReMoveList().contains(position);
		deleteView.setText(marked ? R.string.old_img_undelete : R.string.old_img_delete);
		deleteView.setSelected(marked);
	}
}
