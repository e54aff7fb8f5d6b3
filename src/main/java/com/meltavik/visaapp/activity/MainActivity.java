/*
 * Hosts the bottom-tab screen, where four buttons choose which of the tab fragments fills the main
 * content area. The progress tab needs a login, and the cart tab opens a separate activity instead
 * of a fragment. onCreate finds the views and can read an int "state" extra to pick the starting
 * tab. It also registers a receiver that updates the cart count badge and the highlighted tab from
 * broadcasts. index holds the tab being switched to and currentIndex the one on screen, and
 * onClick hides the current fragment before showing the new one.
 */
package com.meltavik.visaapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;

import com.meltavik.visaapp.fragment.CountrylFragment2;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

/*
 * 主界面使用的Activity
 * 底部导航：首页 签证 办理进度 购物车
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	private static final String TAG = "com.meltavik.visaapp.activity,MainActivity";
	private static final boolean DEBUG = true;
    private LogInterface mLog = LogTool.getLogType();
   
	private Button[] mTabs;// 多个按钮
	private int index = 0; // 当前按下显示的项目代号
	private int currentIndex = 0; // 当前显示项目的底部index：0->首页 1->签证 2->办理情况 3->购物车
	//购物车里的订单数
	private TextView shopNum;
	
	
	
	//layout控制屏幕显示
	LinearLayout layout;
	boolean flag;
	/**
	 * -1 means no "state" extra was supplied; getIntExtra returns that default when the extra is
	 * absent.
	 */
	int state=-1;
	MyReceive myReceive;
	/** 继承生命周期 **/
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_visa);
		
		findViews();
		shopNum=(TextView) findViewById(R.id.shopNum);

		mLog.i(TAG, "onCreate()-> before fragmentInit");
		fragmentInit();
		mLog.i(TAG, "onCreate()-> after fragmentInit");
		
		// 判断有无intent传递
		Intent intent = this.getIntent();
		if(intent!=null) {
			state=intent.getIntExtra("state", -1);
		}
		mLog.i(TAG, "onCreate()-> get intent, state="+state+"\t mTabs.length = "+mTabs.length);
		
		
		if(state!=-1){
			//说明有intent传递数据，根据传递的数据来判断进入那个界面
			currentIndex=state;
			// Only 0 to 3 select a tab. Any other value, such as state=5, takes the else branch
			// and shows a country fragment built from the id and name held in Utils, with no tab
			// button highlighted.
			if(state>=0&&state<mTabs.length){
				index=state;
				showFragment();
				mTabs[state].setSelected(true);
			}else{
				index=0;
				currentIndex=0;
				Bundle bundle=new Bundle();
				Fragment fragment = new CountrylFragment2();
                bundle.putString("id", Utils.countryId);
                bundle.putString("title", Utils.countryName);
                fragment.setArguments(bundle);
                FragmentManager fm=getSupportFragmentManager();
				fm.beginTransaction().add(R.id.main_content, fragment).commit();
			}
		}else{
			//此部分的代码是初始化进入activity的fragment显示
			mLog.i(TAG, "onCrate() -> state ==-1");
			mTabs[0].setSelected(true);
			showFragment();
		}
		mLog.i(TAG, "out of state if");
		// The receiver stays registered from here until onDestroy; MyReceive handles both actions.
		myReceive=new MyReceive();
		IntentFilter filter=new IntentFilter();
		filter.addAction("showNum");
		filter.addAction("istabshow");
		registerReceiver(myReceive, filter);
	}



	@Override
	protected void onStart() {
		
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceive);
	};
	
	

	/**
	 * Adds fragments[index] to the container rather than replacing it; called only from onCreate
	 * to show the starting tab.
	 */
	private void showFragment() {
		FragmentManager fm=getSupportFragmentManager();
		mLog.v(TAG, "showFragment() -> index="+index);
		fm.beginTransaction().add(R.id.main_content, fragments[index]).commit();
	}
	
	private void findViews() {
		// Array order must match the tab numbers 0 to 3 used by index, currentIndex and the
		// fragments array.
		mTabs = new Button[4];
		layout=(LinearLayout) findViewById(R.id.tbb_tab_linear);

		// 底部导航栏
		mTabs[0] = (Button) findViewById(R.id.tbb_home);
		mTabs[1] = (Button) findViewById(R.id.tbb_mianqian);
		mTabs[2] = (Button) findViewById(R.id.tbb_progress);
		mTabs[3] = (Button) findViewById(R.id.tbb_buyCar);
		
		mTabs[0].setOnClickListener(this);
		mTabs[1].setOnClickListener(this);
		mTabs[2].setOnClickListener(this);
		mTabs[3].setOnClickListener(this);
	}
	/**按钮切换**/
	public void onClick(View v) {
		tabUnSelect(); // 所有按钮全部设为未选中
		switch (v.getId()) {
		case R.id.tbb_home:
			index = 0;
			break;
		case R.id.tbb_mianqian:
			index = 1;
			break;
		case R.id.tbb_progress:
			if(Utils.isLogin(MainActivity.this)){ //如果已登录
				index = 2;
			}else{ //未登录
				// index keeps its previous value, so the transaction below shows the same tab
				// again and its button gets reselected.
				Toast.makeText(this.getApplication(), getString(R.string.click_progress_hint_not_login), Toast.LENGTH_LONG).show();
				break;
			}
			break;
		case R.id.tbb_buyCar:
			mLog.d(DEBUG, TAG, "onClick(), click tbb_bugCar ");
			// The cart is an activity, not a tab fragment. Returning early skips the fragment swap
			// and restores the highlight that tabUnSelect cleared.
			if(Utils.isLogin(MainActivity.this)){
				// 跳转到购物车
				Intent intent = new Intent(this, MainShoppingCartActivity.class);
				startActivity(intent);
				mTabs[currentIndex].setSelected(true);
				return;
			}else{
				// 跳转登陆页面
				SkipLogin();
				// Without a login, index is unchanged and the code below keeps the current tab;
				// the break also stops a fall into default.
				break;
			}
		default:
			break;
		}

		FragmentTransaction transactions = getSupportFragmentManager().beginTransaction();
		// Hiding before showing keeps only one tab fragment visible, and fragments that were
		// already added keep their state instead of being rebuilt.
		transactions.hide(fragments[currentIndex]);

		if (!fragments[index].isAdded()) {
			 transactions.replace(R.id.main_content, fragments[index]);
		// fragment未添加过时才替换，已添加过的只需要show
		}
		transactions.show(fragments[index]).commit();



		mTabs[currentIndex].setSelected(false);
		mTabs[index].setSelected(true);
		// currentIndex must follow the shown fragment so the next click hides the right one.
		currentIndex = index;
	}
	/** 按钮切换 **/
	private void tabUnSelect() {
		mTabs[0].setSelected(false);
		mTabs[1].setSelected(false);
		mTabs[2].setSelected(false);
		mTabs[3].setSelected(false);
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	//跳转到登录页面
		private void SkipLogin(){
			mLog.v(true, TAG, "SkipLogin(), skip activity");
			Intent intent=new Intent();
			// The start goes through the application context, which needs FLAG_ACTIVITY_NEW_TASK.
			// The login screen is resolved by the implicit action and category.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("action.com.meltavik.visaapp.activity.LoginActivity");
			intent.addCategory("category.com.meltavik.visaapp.activity.LoginActivity");
			getApplication().startActivity(intent);
		}
		
		class MyReceive extends BroadcastReceiver{

			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent!=null){
					String action=intent.getAction();
					if("showNum".equals(action)){
						// The count arrives as a string in the "showNum" extra and is written to
						// the badge as is.
						String num=intent.getStringExtra("showNum");
						shopNum.setText(num);
				    }else if("istabshow".equals(action)){
						int tabNum=intent.getIntExtra("tabshow", 0);
						// Out-of-range tab numbers are ignored. Only the highlight changes; the
						// visible fragment and currentIndex stay as they are.
						if(tabNum>=0&&tabNum<mTabs.length){
							tabUnSelect();
							mTabs[tabNum].setSelected(true);
						}
				    }
				}
				
			}
			
		}
}
