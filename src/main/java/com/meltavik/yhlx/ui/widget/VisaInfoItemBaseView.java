/*
 * Reusable info row with a title, a leading icon, a content text and an underline, inflated into
 * this RelativeLayout. Callers set the two texts, hide the icon or underline, and change the row's
 * background colour.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.yhlx.R;

/**
 * 签证信息条目基类控件：标题、图标和内容
 * 
 *
 */
public class VisaInfoItemBaseView extends RelativeLayout {
	private View rootView;
	private Context context;
	private TextView titleView;// 标题
	private ImageView frontPicView;// 前面图标
	private TextView contentView;// 内容
	/**
	 * Row background that setItemBackgrond recolours.
	 */
	private RelativeLayout contentLayout;// 条目背景布局
	private View underline;
	
	public VisaInfoItemBaseView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public VisaInfoItemBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public VisaInfoItemBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.visa_info_item_base_view,
				this, true);
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.InfoItemBaseRL);
		titleView = (TextView) rootView.findViewById(R.id.infoItemBaseTitle);
		frontPicView = (ImageView) rootView.findViewById(R.id.infoItemBaseFrontPic);
		contentView = (TextView) rootView.findViewById(R.id.infoItemBaseContent);
		underline = rootView.findViewById(R.id.infoItemBaseUnderline);
	}

	public void hideFrontPic() {
		// INVISIBLE keeps the icon's space, so the title stays where it was.
		frontPicView.setVisibility(View.INVISIBLE);
	}

	public void hideUnderline() {
		// GONE removes the underline and the space it took.
		underline.setVisibility(View.GONE);
	}

	/**
	 * Sets only the content and clears the title, because every overload writes both texts. For
	 * example, setText("Name") followed by setContentText("Tom") leaves an empty title.
	 */
	public void setContentText(String content) {
		setText(null, content);
	}
	
	/**
	 * Takes a colour resource id, not a colour value; it is resolved through the resources before
	 * use.
	 */
	public void setItemBackgrond(int resid) {
		contentLayout.setBackgroundColor(context.getResources().getColor(resid));
	}
	
	public void setText(String content) {
		setText(content, null);
	}

	/**
	 * A null argument shows an empty string rather than keeping the old text.
	 */
	public void setText(String content, String contentText) {
		titleView.setText(content == null ? "" : content);
		contentView.setText(contentText == null ? "" : contentText);
	}

	
}
