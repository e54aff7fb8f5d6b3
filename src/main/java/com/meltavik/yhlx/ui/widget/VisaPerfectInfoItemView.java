/*
 * Form section with four VisaInfoItemBaseView rows: a name row, then rows to fill in data, upload
 * material and send it by express. After inflation, defaults and titles are applied. Callers then
 * attach click listeners per row and may change the name row's title.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltavik.yhlx.R;

/**
 * 签证完善信息条目布局：姓名、填写资料、上传材料、快递材料
 * 
 *
 */
public class VisaPerfectInfoItemView extends RelativeLayout {
	private Context context;
	private View rootView;
	private VisaInfoItemBaseView nameItem;
	private VisaInfoItemBaseView writeItem;
	private VisaInfoItemBaseView uploadingItem;
	private VisaInfoItemBaseView expressItem;
	
	public VisaPerfectInfoItemView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public VisaPerfectInfoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public VisaPerfectInfoItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * The rows must be looked up before initDefaultItems and setHintTexts run, because both write
	 * into them.
	 */
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.visa_perfect_info_item_view, this,true);
		nameItem = (VisaInfoItemBaseView) rootView.findViewById(R.id.perfectInfoItemName);
		writeItem = (VisaInfoItemBaseView) rootView.findViewById(R.id.perfectInfoItemWrite);
		uploadingItem = (VisaInfoItemBaseView) rootView.findViewById(R.id.perfectInfoItemUploading);
		expressItem = (VisaInfoItemBaseView) rootView.findViewById(R.id.perfectInfoItemExpress);
		initDefaultItems();
		setHintTexts();
	}
	
	/**
	 * The name row gets a default title, a grey background and no icon or underline. The express
	 * row, the last one, also loses its underline.
	 */
	private void initDefaultItems() {
		nameItem.setText("成人1");
		nameItem.setItemBackgrond(R.color.visa_info_item_base_view_grey_background);
		nameItem.hideFrontPic();
		nameItem.hideUnderline();
		expressItem.hideUnderline();
	}
	
	/**
	 * The one-argument setText also clears each row's content text.
	 */
	private void setHintTexts() {
		writeItem.setText(context.getString(R.string.visa_person_data_write));
		uploadingItem.setText(context.getString(R.string.visa_uploading_material));
		expressItem.setText(context.getString(R.string.visa_need_express__material));
	}
	
	/**
	 * The listener attaches to the whole row, so a tap anywhere on it triggers it. Passing null
	 * clears the listener.
	 */
	public void setItemExpressListener(OnClickListener l) {
		expressItem.setOnClickListener(l);
	}
	
	public void setItemUploadingListener(OnClickListener l) {
		uploadingItem.setOnClickListener(l);
	}
	
	public void setItemWriteListener(OnClickListener l) {
		writeItem.setOnClickListener(l);
	}
	
	/**
	 * Replaces the default name title and clears that row's content text.
	 */
	public void setNameText(String content) {
		nameItem.setText(content);
	}
	
}
