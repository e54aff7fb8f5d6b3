package com.meltavik.yhlx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.fragment.HomeEnjoyJourney;
import com.meltavik.yhlx.fragment.HomeSelectLocal;
import com.meltavik.yhlx.fragment.HomeTravelTools;
import com.meltavik.yhlx.fragment.MainHomeFragment;
import com.meltavik.yhlx.fragment.MainShoppingCartFragment;
import com.meltavik.yhlx.fragment.MainTourAroundFragment;
import com.meltavik.yhlx.fragment.MainWantGoFragment;

/**
 * 旧版带碎片的界面的基类. Fragments are shown in R.id.main_content of the screen's layout.
 */
public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * 主界面的碎片, indexed like MainActivity's tab buttons: 0 home, 1 tour, 2 want-go, 3 shopping
	 * cart, 4 city home (the select-local button, which shows index 0), 5 journeys, 6 travel tools.
	 */
	public Fragment[] fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentInit();
	}

	/**
	 * 初始化所有需要加入的碎片
	 */
	public void fragmentInit() {
		fragments = new Fragment[] { new MainHomeFragment(), new MainTourAroundFragment(),
				new MainWantGoFragment(), new MainShoppingCartFragment(), new HomeSelectLocal(),
				new HomeEnjoyJourney(), new HomeTravelTools() };
	}

	/**
	 * Shows fragment in main_content; Back returns to the fragment shown before.
	 */
	public void startFragment(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.main_content, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * Shows fragment in main_content in place of the current one, without a back-stack entry.
	 */
	public void replaceFragment(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.main_content, fragment);
		fragmentTransaction.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
