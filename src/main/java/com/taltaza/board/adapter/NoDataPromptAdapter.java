/*
 * Adapter that always shows exactly one full-screen prompt row. The click listener can be set
 * before or after the row is built: setOnPromptClickListener stores it and also attaches it to the
 * last built image, and getView attaches the stored one to each new image.
 */
package com.taltaza.board.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taltaza.board.util.ScreenUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.LogTool;

/**
 * 无数据时提示适配器
 */
public class NoDataPromptAdapter extends BaseAdapter{

	private final static String TAG="NoDataPromptAdapter";
	private static Logger logger=LogTool.getLogger();
	

	private Context context=null;
	
	/**
	 * Image of the most recently built row; null until getView first runs.
	 */
	private ImageView promptWidgetImage=null;
	private View.OnClickListener clickListener=null;

	public NoDataPromptAdapter( Context context) {
		super();
		this.context=context;
	}

	public void setOnPromptClickListener(View.OnClickListener listener){
		logger.verbose(TAG, "listener = "+listener+"\t promptWidgetImage = "+promptWidgetImage);
		clickListener=listener;
		if(promptWidgetImage != null){
			promptWidgetImage.setOnClickListener(listener);
		}
	}

	
	@Override
	public int getCount() {
		return 1;
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, ignoring convertView, which is what keeps
		// promptWidgetImage pointing at the newest one.
		View view=LayoutInflater.from(context).inflate(R.layout.no_data_prompt_widget, null);
		RelativeLayout promptWidgetRL=(RelativeLayout) view.findViewById(R.id.promptWidgetRL);
		promptWidgetImage=(ImageView) view.findViewById(R.id.promptWidgetImage);
		promptWidgetImage.setOnClickListener(clickListener);
		// Sized to the full screen width and the screen height less 150, with the content centred.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ScreenUtils.getScreenWidth(context),
				ScreenUtils.getScreenHeight(context) - 150);
		promptWidgetRL.setGravity(Gravity.CENTER);
		promptWidgetRL.setLayoutParams(layoutParams);
		return view;
	}

	
	

}
