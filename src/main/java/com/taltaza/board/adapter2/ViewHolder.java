package com.taltaza.board.adapter2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltaza.board.image.ImageLoader;

/**
 * One list row for HolderAdapter or CommonAdapter: the row view, inflated once and kept in the
 * view's tag, the position it is bound to now, and the child views already looked up in it with
 * getView.
 */
public class ViewHolder {

	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.position = position;
		convertView.setTag(this);
	}

	/**
	 * Reuses the holder of a recycled row (same layout) or inflates a new row.
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
			int position) {
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
		return new ViewHolder(context, parent, layoutId, position);
	}

	public View getConvertView() {
		return convertView;
	}

	public int getPosition() {
		return position;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	/**
	 * Loads the picture of a local file into the view (in the background, scaled to the view); the
	 * view keeps its picture when the file can't be read.
	 */
	public ViewHolder setImageByUrl(int viewId, String path) {
		ImageView view = getView(viewId);
		ImageLoader.getInstance().displayImage("file://" + path, view);
		return this;
	}
}
