/*
 * Base FragmentActivity that subclasses use to wire a shared title bar and bottom bar through
 * fixed view ids, to build a shared array of fragment instances, and to report resume and pause to
 * the Umeng analytics agent. The init methods look views up in whatever layout the subclass has
 * set, so they must run after setContentView, and that layout must contain those ids. titleInit,
 * payInit and payMentInit keep the views they find in fields that later code can reach.
 * fragmentInit must run before anything reads fragments, which stays null until then.
 */
package com.meltavik.visaapp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;

import com.umeng.analytics.MobclickAgent;
import com.meltavik.visaapp.fragment.CountrylFragment;
import com.meltavik.visaapp.fragment.DetailOrderFragment;
import com.meltavik.visaapp.fragment.FileVisaInfoFragment;
import com.meltavik.visaapp.fragment.HandlerCenterFragment;
import com.meltavik.visaapp.fragment.MainFreeVisaFragment;
import com.meltavik.visaapp.fragment.MainHomeFragment;
import com.meltavik.visaapp.fragment.MainProgressFragment;
import com.meltavik.visaapp.fragment.MainShopCartFragment;
import com.meltavik.visaapp.fragment.MaterialBillFragment;
import com.meltavik.visaapp.fragment.OrderMateryFragment;
import com.meltavik.visaapp.fragment.VisaInfoListFragment;
import com.meltavik.yhlx.R;

/**
 *所有Activity 的基类
 *
 */
public class BaseFragmentActivity extends FragmentActivity {

	public Button back;
	public Button rightShow;
	public EditText seach;
	public TextView title;
	ImageView bianjiIv;
	TextView zhekouTv;
	Button payMent;
	/**碎片集合*/
	public Fragment[] fragments;
	/**首页碎片*/
	private MainHomeFragment mainHomeFragment;
	/**法兰免签*/
	private MainFreeVisaFragment mainFreeVisaFragment;
	/**申请进度*/
	private MainProgressFragment mainProgressFragment;
	/**购物车*/
	private MainShopCartFragment mainShopCartFragment;
	/**国家详情*/
	private CountrylFragment countrylFragment;
	/**详情*/
	private DetailOrderFragment detailOrderFragment;
	/**打印订单*/
	private MaterialBillFragment materialBillFragment;
	/**处理申请 */
	private HandlerCenterFragment handlerCenterFragment;
	/**文件签证*/
	private FileVisaInfoFragment fileVisaInfoFragment;
	/**材料收件*/
	private VisaInfoListFragment visaInfoCategoryFragment;
	/**申请材料*/
	private OrderMateryFragment orderMateryFragment;
	/**日志管理*/
	@SuppressWarnings("unused")
	private LogInterface mLog = LogTool.getLogType();
	/**当前类*/
	private static final String TAG = "com.meltavik.visaapp.activity,BaseFragmentActivity";


	/**
	 * Passes the event on unchanged, so key handling is the platform default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化 标题栏
	 *
	 * @param searchBox 搜索框
	 * @param titleTv 标题
	 * @param backImg 返回按钮
	 * @param rightImg 右方按钮
	 */
	public void titleInit(int searchBox,int titleTv , int backImg , int rightImg ){
		seach = (EditText)findViewById(R.id.stb_serach_bar);
		title = (TextView)findViewById(R.id.stb_title_bar);
		back = (Button)findViewById(R.id.stb_back);
		rightShow = (Button)findViewById(R.id.stb_right_btn);
		//默认全部隐藏
		seach.setVisibility(View.GONE);
		title.setVisibility(View.GONE);
		// Search and title are GONE and take no space, while the back and right buttons are
		// INVISIBLE and keep their space in the bar.
		back.setVisibility(View.INVISIBLE);
		rightShow.setVisibility(View.INVISIBLE);
		
		// The four int arguments are flags, not view ids, because the ids are fixed above; an
		// element is shown only when its flag is 0. For example, titleInit(1, 0, 0, 1) shows the
		// title and back button and leaves the search box gone and the right button invisible.
		if(searchBox == 0 ){
			seach.setVisibility(View.VISIBLE);
		}
		if(titleTv == 0){
			title.setVisibility(View.VISIBLE);
		}
		if(backImg == 0){
			back.setVisibility(View.VISIBLE);
		}
		if(rightImg == 0){
			rightShow.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * 初始化 下部栏
	 *
	 * @param state 1 隐藏编辑图标 0 显示编辑图标
	 */
	public void payInit(int state ){
		bianjiIv = (ImageView)findViewById(R.id.sbb_bianji);
		zhekouTv = (TextView)findViewById(R.id.sbb_discount);
		// A state other than 0 or 1 leaves the edit icon's visibility as it was.
		if(state == 1){
			bianjiIv.setVisibility(View.GONE);
		}else if(state == 0){
			bianjiIv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化所有需要加入的碎片
	 *
	 */
	public void fragmentInit(){
		mainHomeFragment = new MainHomeFragment();
		mainFreeVisaFragment = new MainFreeVisaFragment();
		mainProgressFragment = new MainProgressFragment();
		mainShopCartFragment = new MainShopCartFragment();
		countrylFragment = new CountrylFragment();
		detailOrderFragment = new DetailOrderFragment();
		materialBillFragment = new MaterialBillFragment();
		handlerCenterFragment = new HandlerCenterFragment();
		fileVisaInfoFragment = new FileVisaInfoFragment();
		visaInfoCategoryFragment = new VisaInfoListFragment();
		orderMateryFragment = new OrderMateryFragment();
		// The array order fixes each fragment's index (0 is the home fragment, 10 the
		// material-order fragment), so code that reads fragments by index depends on this order.
		// Each call creates fresh instances and replaces the whole array.
		fragments = new Fragment[] { 
				mainHomeFragment ,mainFreeVisaFragment ,mainProgressFragment,
				mainShopCartFragment,countrylFragment,detailOrderFragment,
				materialBillFragment,handlerCenterFragment,fileVisaInfoFragment,
				visaInfoCategoryFragment,orderMateryFragment };
	}

	/**
	 * 下方按钮触发事件
	 *
	 */
	public void payMentInit(View.OnClickListener touch){
		payMent = (Button)findViewById(R.id.sbb_payment);
		// Replaces any listener set on the payment button by an earlier call.
		payMent.setOnClickListener(touch);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each onResume report is matched by the onPause report below, and the analytics agent
		// uses the pair to time how long each activity is shown.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
