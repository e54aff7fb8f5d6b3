/*
 * Base for screens shown as their own activity, using the same header, payment bar and
 * main_content navigation helpers as BaseFragment. Subclasses bind widgets through titleInit,
 * payInit and payMentInit in onCreateView before touching the public fields. backtoFragment
 * differs from BaseFragment: after popping the back stack it also finishes the host activity, so
 * back leaves the whole activity instead of returning to an earlier fragment in it.
 */
package com.meltavik.visaapp.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.yhlx.R;

/**
 * 所有fragment 的基类.进行初始化 头部下部的判断选择
 *
 */
public class BaseFragment2 extends Fragment {
	
	//标题栏控件，在 titleInit 中初始化
	public EditText seach;
	public TextView title;
	public Button back;
	public Button rightShow;

	public TextView zhekouTv;
	
	//按索引启动的fragment数组
	private Fragment[] fragments;
	private MainHomeFragment mainHomeFragment;
	private MainFreeVisaFragment mainFreeVisaFragment;
	private MainProgressFragment mainProgressFragment;
	private MainShopCartFragment mainShopCartFragment;
	private CountrylFragment countrylFragment;
	private DetailOrderFragment detailOrderFragment;
	private MaterialBillFragment materialBillFragment;
	private HandlerCenterFragment handlerCenterFragment;
	private FileVisaInfoFragment fileVisaInfoFragment;
	private VisaInfoListFragment visaInfoCategoryFragment;
	private OrderMateryFragment orderMateryFragment;
	private BaoMiFragmnet baoMiFragmnet;
	
	//支付栏控件
	public TextView dikouMoney;
	ImageView bianjiIv;
	public TextView payMoney;
	public Button payMent;
	public TextView amountTv;

	/**
	 * 在哪里使用哪里初始化
	 * @param viewLayout
	 * @param seachShow
	 * @param titleShow
	 * @param backShow
	 * @param rightShowShow 控制哪些项是显示哪些项是隐藏，0 为显示
	 */
	public void titleInit(View viewLayout, int seachShow,int titleShow,int backShow,int rightShowShow)
	{
		seach = (EditText) viewLayout.findViewById(R.id.stb_serach_bar);
		title = (TextView) viewLayout.findViewById(R.id.stb_title_bar);
		back = (Button) viewLayout.findViewById(R.id.stb_back);
		rightShow = (Button) viewLayout.findViewById(R.id.stb_right_btn);
		// Everything starts hidden, and an argument of 0 turns an item on. GONE removes search and
		// title from the layout, while INVISIBLE keeps space for back and the right button. For
		// example, (view,1,0,0,1) shows only the title and back.
		seach.setVisibility(View.GONE);
		title.setVisibility(View.GONE);
		back.setVisibility(View.INVISIBLE);
		rightShow.setVisibility(View.INVISIBLE);
		
		if(seachShow==0)
		{
			seach.setVisibility(View.VISIBLE);
		}
		if(titleShow==0)
		{
			title.setVisibility(View.VISIBLE);
		}
		if(backShow==0)
		{
			back.setVisibility(View.VISIBLE);
		}
		if(rightShowShow==0)
		{
			rightShow.setVisibility(View.VISIBLE);
		}
	}

	//支付初始化
	public void payInit(int modeType, View view)
	{
		bianjiIv = (ImageView) view.findViewById(R.id.sbb_bianji);
		payMoney = (TextView) view.findViewById(R.id.sbb_discount_money);
		dikouMoney = (TextView) view.findViewById(R.id.sbb_dikou_money);
		// modeType 1 hides the edit icon, 0 shows it, and other values keep the layout's setting.
		// The deduction text is always made visible.
		dikouMoney.setVisibility(View.VISIBLE);
		if(modeType==1)
		{
			bianjiIv.setVisibility(View.GONE);
		}
		else if(modeType==0)
		{
			bianjiIv.setVisibility(View.VISIBLE);
		}
	}

	public void payMentInit(View view, View.OnClickListener natipClickLis)
	{
		payMent = (Button) view.findViewById(R.id.sbb_payment);
		amountTv = (TextView) view.findViewById(R.id.sbb_amount);
		// payMent and amountTv stay null until this runs.
		payMent.setOnClickListener(natipClickLis);
	}

	/**
	 * 显示或隐藏底部导航栏
	 * @param isShowTabs true 显示底部导航栏，false 隐藏
	 */
	public void hideBelowTabs(boolean isShowTabs)
	{
		if(isShowTabs)
		{
			// Looks up the tab bar in the host activity, so getActivity must not be null here.
			getActivity().findViewById(R.id.main_tab_inlcude).setVisibility(View.VISIBLE);
		}
		else
		{
			getActivity().findViewById(R.id.main_tab_inlcude).setVisibility(View.GONE);
		}
	}

	/**
	 * 当点击返回键时，出栈并结束当前activity
	 */
	public void backtoFragment()
	{
		// Pops the latest entry and then finishes the activity. The pop is queued, so the activity
		// closes whether or not the stack held anything.
		getFragmentManager().popBackStack();
		getActivity().finish();
	}

	public void startFragment(int i, Fragment fragment)
	{
		// The array is rebuilt with new instances each time. Valid indexes are 0 to 11 in
		// fragmentInit's order, for example 4 for CountrylFragment.
		fragmentInit();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Hiding and replacing share one transaction, and the added back stack entry lets a pop
		// reverse them together.
		transaction.hide(fragment);
		transaction.replace(R.id.main_content, fragments[i]);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	//通过广播通知主界面切换底部标签
	public void sendBroadCastToMian(int i)
	{
		Intent intent = new Intent();
		intent.putExtra("tabshow", i);
		intent.setAction("istabshow");
		// Delivered only to a receiver registered for action "istabshow", which reads the
		// "tabshow" int.
		getActivity().sendBroadcast(intent);
	}

	//打开新FRAGMENT并加入返回栈
	public void StartToFragment(Fragment fragment1, Fragment fragment2)
	{
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.hide(fragment1);
		transaction.replace(R.id.main_content, fragment2);
		// The entry name comes from fragment2's tag, and popping it restores fragment1.
		transaction.addToBackStack(fragment2.getTag());
		transaction.commit();
	}

	//当无需返回键回到这个FRAGMENT时，使用。不加入返回栈
	public void StartToFragmentNoBack(Fragment fragment1, Fragment fragment2)
	{
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Nothing is added to the back stack, so the replaced screen cannot be returned to with
		// back.
		transaction.replace(R.id.main_content, fragment2);
		transaction.commit();
	}

	public void startFragment(int i, String titles, Fragment fragment)
	{
		fragmentInit();
		// Same steps as the two-argument startFragment.
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.hide(fragment);
		transaction.replace(R.id.main_content, fragments[i]);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	//初始化
	private void fragmentInit()
	{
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
		baoMiFragmnet = new BaoMiFragmnet();
		// Order matters: positions 0 to 11 here are the indexes callers pass to startFragment.
		fragments = new Fragment[]{
				mainHomeFragment,
				mainFreeVisaFragment,
				mainProgressFragment,
				mainShopCartFragment,

				countrylFragment,
				detailOrderFragment,
				materialBillFragment,

				handlerCenterFragment,

				fileVisaInfoFragment,
				visaInfoCategoryFragment,
				orderMateryFragment,
				baoMiFragmnet
		};
	}

}
