/*
 * Inflates the plan-detail layout and binds its six text views and three buttons, but fills none
 * of them with data; only the Q&A button's label is set in code.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meltavik.yhlx.R;

/**
 * 细节规划
 */
public class HomePlanDetail extends BaseFragment implements
		View.OnClickListener {

	/**
	 * 规划时间
	 */
	private TextView planTime;
	/**
	 * 线路编号
	 */
	private TextView lineNum;
	/**
	 * 规划描述
	 */
	private TextView miaosu;
	/**
	 * 名额
	 */
	private TextView mingE;
	/**
	 * 剩余天数
	 */
	private TextView remainingTime;
	/**
	 * 评论
	 */
	private TextView pinglun;
	/**
	 * 详情
	 */
	private Button xiangqing;
	/**
	 * 须知
	 */
	private Button xuzhi;
	/**
	 * Q&A
	 */
	private Button qA;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_plan, container, false);
		findViews(view);

		listens();
		return view;
	}

	private void findViews(View view) {
		planTime = (TextView) view.findViewById(R.id.hp_plan_time);
		lineNum = (TextView) view.findViewById(R.id.hp_line_num);
		miaosu = (TextView) view.findViewById(R.id.hp_miaosu);
		mingE = (TextView) view.findViewById(R.id.hp_mingE);
		remainingTime = (TextView) view.findViewById(R.id.hp_shengyu_ting);
		pinglun = (TextView) view.findViewById(R.id.hp_pinglun);
		xiangqing = (Button) view.findViewById(R.id.hp_detail);
		xuzhi = (Button) view.findViewById(R.id.hp_xuzhi);
		qA = (Button) view.findViewById(R.id.hp_qa);
		// The label is set in code, overriding whatever text the layout gives this button.
		qA.setText("Q&A");
	}

	private void listens() {
		// Only the detail button gets a listener; the notice and Q&A buttons have none.
		xiangqing.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every id reaches the default branch, so a detail-button click has no effect.
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Left empty, so showing this screen changes neither the tabs nor the title.
	 */
	@Override
	public void displayTab() {
	}
}
