/*
 * Shows the images of one directory in a grid and lets the user pick up to nine of them. The picks
 * are kept in the shared CheckImgBean singleton as full "dir/name" paths, along with its mCount
 * counter. convert binds each cell, and its click handler switches the cell between picked and not
 * picked. Each switch updates the path list, the counter, the check mark, a darkening tint and the
 * Complete and Preview labels together, so they stay in step. Because the selection lives in the
 * singleton, it survives cell reuse and rebinding.
 */
package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.CheckImgBean;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.util.ToastUtil;

import java.util.List;

public class CheckImgAdapter extends CommonAdapter<String> {
	private String mDirPath;
	private Context context;
	private TextView Complete, Preview;

	public CheckImgAdapter(Context context, List<String> mDatas,
			int itemLayoutId, String dirPath, TextView Complete,
			TextView Preview) {
		super(context, mDatas, itemLayoutId);
		this.mDirPath = dirPath;
		this.context = context;
		this.Complete = Complete;
		this.Preview = Preview;
	}

	@Override
	public void convert(final ViewHolder helper, final String item) {
		// 设置no_pic
		helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		// 设置no_selected
		helper.setImageResource(R.id.id_item_select,
				R.drawable.picture_unselected);
		// 设置图片
		helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);

		final ImageView mImageView = helper.getView(R.id.id_item_image);
		final ImageView mSelect = helper.getView(R.id.id_item_select);

		// Cells are reused, so any tint left from a previously bound picked image is cleared here.
		// It is put back at the end only if this path is in the selection.
		mImageView.setColorFilter(null);
		// 设置ImageView的点击事件
		mImageView.setOnClickListener(new View.OnClickListener() {
			// 选择，则将图片变暗，反之则反之
			@Override
			public void onClick(View v) {

				// 已经选择过该图片
				if (CheckImgBean.getImgBean().getListImg()
						.contains(mDirPath + "/" + item)) {
					CheckImgBean.getImgBean().getListImg()
							.remove(mDirPath + "/" + item);

					mSelect.setImageResource(R.drawable.picture_unselected);

					mImageView.setColorFilter(null);

					// The counter is kept beside the list rather than taken from the list size, so
					// both must change together on every pick and unpick.
					CheckImgBean.getImgBean().mCount--;

					Complete.setText("完成("
							+ CheckImgBean.getImgBean().mCount + "/9)");

					Preview.setText("预览(" + CheckImgBean.getImgBean().mCount
							+ ")");

					// When picks reach zero, both buttons are greyed and disabled. For example,
					// going from one pick to none shows "完成(0/9)" and "预览(0)".
					if (CheckImgBean.getImgBean().mCount <= 0) {
						Complete.setTextColor(context.getResources().getColor(
								R.color.text_color_black_middle));
						Preview.setTextColor(context.getResources().getColor(
								R.color.text_color_black_middle));

						Complete.setEnabled(false);
						Preview.setEnabled(false);
					}

				} else {
					// 未选择该图片
					// 判断最多选择9张
					if (CheckImgBean.getImgBean().mCount < 9) {
						CheckImgBean.getImgBean().getListImg()
								.add(mDirPath + "/" + item);

						mSelect.setImageResource(R.drawable.pictures_selected);

						mImageView.setColorFilter(Color.parseColor("#77000000"));

						CheckImgBean.getImgBean().mCount++;

						Complete.setText("完成("
								+ CheckImgBean.getImgBean().mCount + "/9)");

						Preview.setText("预览("
								+ CheckImgBean.getImgBean().mCount + ")");

						if (CheckImgBean.getImgBean().mCount > 0) {
							Complete.setTextColor(context.getResources()
									.getColor(R.color.text_color_white));
							Preview.setTextColor(context.getResources()
									.getColor(R.color.text_color_white));

							Complete.setEnabled(true);
							Preview.setEnabled(true);
						}

					} else {
						ToastUtil
								.show(context, "最多选取9张图片");
					}
				}

			}
		});

		// 已经选择过的图片，显示出选择过的效果
		if (CheckImgBean.getImgBean().getListImg()
				.contains(mDirPath + "/" + item)) {
			mSelect.setImageResource(R.drawable.pictures_selected);
			mImageView.setColorFilter(Color.parseColor("#77000000"));
		}

	}
}
