/*
 * Specialises the material upload screen for the express case: it sets upload type "1" and its own
 * title, then shows the mailing addresses and a hotline once the material data has loaded. Tapping
 * a material item swaps the list panel for a full-size image of its sample. Tapping that image, or
 * pressing back, swaps the list back in. Tapping the hotline opens a confirm dialog whose positive
 * button opens the dialer with that number.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.taltaza.board.dialog.MaterialDialogBuilder;
import com.taltaza.board.util.ImageOptions;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.MineItemInfoBean;
import com.meltavik.yhlx.bean.VisaMaterialCellBean;
import com.meltavik.yhlx.bean.VisaMaterialListBean;

import java.util.List;

public class VisaExpressMaterailActivity extends VisaUplodingMaterialActivity {
	private static final String TAG = "ui.activity.VisaExpressMaterailActivity";
	/**
	 * Filled from the material data in onMaterialDataLoaded and handed to the dial dialog when the
	 * hotline is tapped.
	 */
	String hotline;
	MaterialDialogBuilder dialog;

	@Override protected void initTypeAndTitle() {
		uploadType = "1";
		title = getString(R.string.visa_express_material);
	}

	void showConfirmDialog(String telNum) {
		dialog = new MaterialDialogBuilder(context).setMessage("Hello world!")
		    .setPositiveButton(dial, new dialClickListener(telNum)).setNegativeButton(cancel, new VisaExpressMaterialRetryListener());
		dialog.show();
		dialog.show();
		dialog.setMessage(telNum);
	}
	private class VisaExpressMaterialRetryListener implements MaterialDialogBuilder.ButtonClickListener {

		@Override public boolean onButtonClicked(MaterialDialogBuilder builder, @IdRes int id) {
			builder.dismiss();
			return false;
		}
	}
	private class dialClickListener implements MaterialDialogBuilder.ButtonClickListener {
		String telNum;
		public dialClickListener(String TelNum) {
			this.telNum = TelNum;
		}
		@Override public boolean onButtonClicked(MaterialDialogBuilder builder, @IdRes int id) {
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNum)));
			builder.dismiss();
			return false;
		}
	}

	/**
	 * Sends no request. It hides the image panel and shows the material list panel, which undoes
	 * what onItemClick does when it shows a sample.
	 */
	private void requestMaterialData() {
		uploadingImageRL.setVisibility(View.GONE);
		uploadingNormalFullLL.setVisibility(View.VISIBLE);
	}
	@Override public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.uploadingImageRL:
			requestMaterialData();
			break;
		case R.id.uploadingImageView:
			requestMaterialData();
			break;
		default:
			break;
		}
	}
	// 点击热线弹出拨号确认框
	private class VisaExpressMaterialTextClickListener implements View.OnClickListener {
		@Override public void onClick(View v) {
			showConfirmDialog(hotline);
		}
	}
	@Override public void initData3() {
		super.initData3();
		uploadingHotline.setOnClickListener(new VisaExpressMaterialTextClickListener());
		uploadingNormalFullLL.setOnClickListener(this);
		uploadingImageView.setOnClickListener(this);
	}

	@Override protected void onMaterialDataLoaded(VisaMaterialListBean materialListData) {
		uploadingAddrHotlineRL.setVisibility(View.VISIBLE);
		StringBuilder sb = new StringBuilder();
		// Each address is followed by a newline, so ["A", "B"] becomes "A\nB\n".
		for (String str : materialListData.getAddress()) {
			sb.append(str + "\n");
		}
		logger.debug(true, TAG, "sb=" + sb);
		uploadingAddr.setText(sb.toString());
		hotline = materialListData.getHotline();
		uploadingHotline.setText(context.getString(R.string.visa_hotline, hotline));

	}
	@Override protected void updateMaterialItems(List<VisaMaterialCellBean> stuff_list) {
		materialItems = buildMaterialItems(stuff_list);
		// Content is set to null on every item after buildMaterialItems has filled it.
		for (MineItemInfoBean bean : materialItems) {
			bean.setContent(null);
		}
	}
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String imgPath = materialListData.getStuff_list().get(position).getSwatch_img();
		// A null or empty sample path shows a toast naming the material instead of opening the
		// image panel.
		if (imgPath != null && !imgPath.equals("")) {
			uploadingNormalFullLL.setVisibility(View.GONE);
			uploadingImageRL.setVisibility(View.VISIBLE);
			manager.displayImage(imgPath, uploadingImageView, ImageOptions.loadingOptions());
		} else {
			ToastUtil.show(
			    context,
			    getResources().getString(R.string.name_temp_not_have_pic_data,
			        materialListData.getStuff_list().get(position).getMname()));
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		logger.debug(true, TAG, "enter onKeyDown()");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			logger.debug(true, TAG, "onKeyDown() = keycode_back");
			// Back while the image panel is visible returns to the list and consumes the key.
			// Otherwise the default back handling runs.
			if (uploadingImageRL.getVisibility() == View.VISIBLE) {
				logger.debug(true, TAG, "onKeyDown() -> image visibile");
				requestMaterialData();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
