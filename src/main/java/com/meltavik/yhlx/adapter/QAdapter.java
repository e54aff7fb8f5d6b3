/*
 * Shows question-and-answer pairs, each with the asker's round picture loaded by URL, the question
 * text and the answer. The list starts empty and is swapped in through notifyDataSetChanged(List).
 * An empty answer shows a waiting-for-reply text in its place.
 */
package com.meltavik.yhlx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltaza.board.image.ImageLoader;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.QA;
import com.meltavik.yhlx.view.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class QAdapter extends BaseAdapter {
	private List<QA> list=new ArrayList<QA>();
	private Context context;
	public QAdapter(Context context){
		this.context=context;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView==null){
			holder=new Holder();
			// The white 2dp oval border is applied only when a row is first inflated, since every
			// row styles its picture the same way.
			convertView=LayoutInflater.from(context).inflate(R.layout.qa_item, null);
			holder.img=(SelectableRoundedImageView) convertView.findViewById(R.id.qa_item_img);
			holder.question=(TextView) convertView.findViewById(R.id.qa_item_question);
			holder.answer=(TextView) convertView.findViewById(R.id.qa_item_answer);
			holder.img.setBorderColor(Color.WHITE);
			holder.img.setBorderWidthDP(2);
			holder.img.setOval(true);
			convertView.setTag(holder);
		}else{
			holder=(Holder) convertView.getTag();
		}
		QA qa=list.get(position);
		
		// The shared ImageLoader instance loads the picture for this row's URL into the recycled
		// view.
		ImageLoader.getInstance().displayImage(qa.getQ_pic(), holder.img);
		holder.question.setText(qa.getQ_content());
		String answer = qa.getA_content();
		// Only an exactly empty string counts as unanswered here.
		if("".equals(answer)){
			holder.answer.setText("等待客服回复中...");
		}else{
			holder.answer.setText(answer);
		}
		return convertView;
	}
	
	/**
	 * Swaps in the new list, then rebinds every visible row.
	 */
	public void notifyDataSetChanged(List<QA> list){
		this.list=list;
		notifyDataSetChanged();
	}
	
	static class Holder{
		public SelectableRoundedImageView img;
		public TextView question;
		public TextView answer;
	}

}
