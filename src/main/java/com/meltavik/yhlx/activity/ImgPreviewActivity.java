/*
 * Shows a full-screen, slightly transparent gallery of the image paths held in the shared
 * CheckImgBean singleton. Leaving through the back key or either top button first applies pending
 * removals to that shared list via HandleData. It then finishes with result -1 (RESULT_OK) and a
 * "tag" extra of "back" or "complete", so the caller can tell the two apart.
 */
package com.meltavik.yhlx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.CheckImgGalleryAdapter;
import com.meltavik.yhlx.bean.CheckImgBean;
import com.meltavik.yhlx.view.CustomGallery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 多图预览;
 * 
 */
public class ImgPreviewActivity extends BaseActivity {
	/**
	 * Created in setData and reused as the result intent, so the back key and buttons depend on
	 * setData having run in onCreate.
	 */
	private Intent intent;
	private CheckImgGalleryAdapter imgGalleryAdapter;
	private CustomGallery img_preview_gallery;
	private TextView img_preview_top_complete;
	private TextView img_preview_top_back;
	private LinearLayout img_preview_top_layout;
	private List<String> list = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.img_preview);

		setWindow();
		initView();
		setData();
	}

	private void setWindow() {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		// Window alpha 0.9 lets the screen behind show through slightly.
		lp.alpha = 0.9f;
		window.setAttributes(lp);

	}

	private void initView() {
		img_preview_gallery = (CustomGallery) findViewById(R.id.img_preview_gallery);

		img_preview_top_complete = (TextView) findViewById(R.id.img_preview_top_complete);
		img_preview_top_back = (TextView) findViewById(R.id.img_preview_top_back);

		img_preview_top_complete.setOnClickListener(new ViewClick());
		img_preview_top_back.setOnClickListener(new ViewClick());

		img_preview_top_layout = (LinearLayout) findViewById(R.id.img_preview_top_layout);
		// Alpha 80 out of 255 makes the top bar's background mostly transparent.
		img_preview_top_layout.getBackground().setAlpha(80);

	}

	private void setData() {
		imgGalleryAdapter = new CheckImgGalleryAdapter(ImgPreviewActivity.this,
				CheckImgBean.getImgBean().getListImg());
		img_preview_gallery.setAdapter(imgGalleryAdapter);

		intent = new Intent(ImgPreviewActivity.this, CheckImgActivity.class);

	}

	/**
	 * =====清空list数据;(如果有要移除的子项,先移除指定项,再设置list数据);
	 */
	private void HandleData() {
		// Indices in the removal list are positions in the shared image list; nothing is rebuilt
		// when the removal list is empty.
		if (CheckImgBean.getImgBean().getReMoveList().size() > 0) {
			list = new ArrayList<String>();

			for (String str : CheckImgBean.getImgBean().getListImg()) {
				list.add(str);
			}
			// 移除指定项;
			for (Iterator<Integer> iterator = CheckImgBean.getImgBean()
					.getReMoveList().iterator(); iterator.hasNext();) {
				int i = iterator.next();
				// Entries are blanked rather than removed so later indices stay valid. With [a, b,
				// c] and removals {0, 2}, the copy becomes ["", b, ""] and the rebuilt list is
				// [b].
				list.set(i, "");
				// Each index is dropped from the removal list once applied, so the list is empty
				// for the next preview.
				iterator.remove();
			}
			CheckImgBean.getImgBean().getListImg().clear();
			for (String str : list) {
				// Any path that was already an empty string is dropped as well.
				if (!"".equals(str)) {
					CheckImgBean.getImgBean().getListImg().add(str);
				}
			}
		}
		// mCount is reset to the list size on every exit, even when nothing was removed.
		CheckImgBean.getImgBean().mCount = CheckImgBean.getImgBean()
				.getListImg().size();
		list = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		list = null;
		imgGalleryAdapter = null;
		img_preview_gallery = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			HandleData();
			intent.putExtra("tag", "back");
			this.setResult(-1, intent);
			this.finish();
			flag = true;

		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	class ViewClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_preview_top_complete:
				HandleData();// 处理数据;
				intent.putExtra("tag", "complete");
				ImgPreviewActivity.this.setResult(-1, intent);
				ImgPreviewActivity.this.finish();
				break;
			case R.id.img_preview_top_back:
				HandleData();// 处理数据;
				intent.putExtra("tag", "back");
				ImgPreviewActivity.this.setResult(-1, intent);
				ImgPreviewActivity.this.finish();
				break;

			}

		}

	}
}
