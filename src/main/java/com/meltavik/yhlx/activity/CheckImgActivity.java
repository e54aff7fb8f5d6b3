/*
 * Finds the folder with the most images in the media store, lists its jpg, jpeg and png files, and
 * passes them with the folder path to CheckImgAdapter. The adapter updates the shared choice in
 * CheckImgBean and the two buttons. showCount reads that shared count, so the buttons reflect any
 * choice kept from earlier. Finishing here or in the preview screen returns RESULT_OK; the back
 * button returns without a result.
 */
package com.meltavik.yhlx.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.CheckImgAdapter;
import com.meltavik.yhlx.bean.CheckImgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从相册选图: a grid of the pictures in the phone's fullest picture folder; up to 9 can be chosen
 * (CheckImgBean holds the choice). 完成 returns RESULT_OK to the caller, 预览 shows the chosen
 * pictures and lets some be dropped.
 */
public class CheckImgActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code for the preview screen, matched in onActivityResult.
	 */
	private static final int PREVIEW_IMG_NUM = 2;

	private GridView gridView;
	private TextView complete, preview;
	private CheckImgAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old_check_img);
		gridView = (GridView) findViewById(R.id.id_gridView);
		complete = (TextView) findViewById(R.id.id_complete);
		preview = (TextView) findViewById(R.id.id_preview);
		findViewById(R.id.id_check_img_back).setOnClickListener(this);
		complete.setOnClickListener(this);
		preview.setOnClickListener(this);

		// File names are read from the folder on disk, not from the media store, so every file
		// there with a matching extension is listed.
		File dir = findImageDir();
		List<String> names = new ArrayList<String>();
		if (dir != null) {
			String[] files = dir.list();
			for (int i = 0; files != null && i < files.length; i++) {
				if (isImage(files[i])) {
					names.add(files[i]);
				}
			}
		}
		if (names.isEmpty()) {
			Toast.makeText(this, R.string.old_check_img_none, Toast.LENGTH_SHORT).show();
		}
		// With no folder, the path is an empty string and the list is empty, so the grid stays
		// blank after the toast.
		adapter = new CheckImgAdapter(this, names, R.layout.grid_item_old_check_img,
				dir == null ? "" : dir.getAbsolutePath(), complete, preview);
		gridView.setAdapter(adapter);
		// Runs after the adapter is set, so the labels show any count kept from an earlier visit.
		showCount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_check_img_back:
			// No result is set, so the caller receives RESULT_CANCELED.
			finish();
			break;
		case R.id.id_complete:
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.id_preview:
			startActivityForResult(new Intent(this, ImgPreviewActivity.class), PREVIEW_IMG_NUM);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PREVIEW_IMG_NUM && resultCode == RESULT_OK) {
			// The preview screen marks a finish with the tag "complete"; any other result means it
			// was simply closed.
			if (data != null && "complete".equals(data.getStringExtra("tag"))) {
				setResult(RESULT_OK);
				finish();
			} else {
				// 预览时可能删掉了几张
				adapter.notifyDataSetChanged();
				showCount();
			}
		}
	}

	/**
	 * Button texts and states for the current choice, as the adapter sets them on each tap.
	 */
	private void showCount() {
		int count = CheckImgBean.getImgBean().mCount;
		complete.setText("完成(" + count + "/9)");
		preview.setText("预览(" + count + ")");
		int color = getResources().getColor(count > 0 ? R.color.text_color_white : R.color.text_color_black_middle);
		complete.setTextColor(color);
		preview.setTextColor(color);
		// At zero both buttons are disabled, so an empty choice can be neither returned nor
		// previewed.
		complete.setEnabled(count > 0);
		preview.setEnabled(count > 0);
	}

	/**
	 * The folder holding the most pictures known to the media store, or null when there are none.
	 */
	private File findImageDir() {
		Map<String, Integer> counts = new HashMap<String, Integer>();
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				String path = cursor.getString(0);
				File parent = path == null ? null : new File(path).getParentFile();
				if (parent != null) {
					String key = parent.getAbsolutePath();
					Integer count = counts.get(key);
					// Counts images per parent folder; for example, /a/1.jpg, /a/2.jpg and
					// /b/3.jpg give /a=2 and /b=1.
					counts.put(key, count == null ? 1 : count + 1);
				}
			}
		} catch (RuntimeException e) {
			// 没有读图片的权限或没有媒体库
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		String best = null;
		int max = 0;
		for (Map.Entry<String, Integer> entry : counts.entrySet()) {
			// The strict > keeps the first folder met at the highest count; with a HashMap, the
			// order of tied folders is not defined.
			if (entry.getValue() > max) {
				max = entry.getValue();
				best = entry.getKey();
			}
		}
		// Null when the query failed or found no image paths.
		return best == null ? null : new File(best);
	}

	private static boolean isImage(String name) {
		// Lower-cases with the default locale, so names such as PHOTO.JPG still match.
		String lower = name.toLowerCase();
		return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
	}
}
