/*
 * An abstract base for fragments shown in the activity's main_content container, beneath a shared
 * top bar, a bottom tab bar and three title-bar variants. startFragment replaces the content and
 * records a back-stack entry, which backtoFragment later pops. replaceFragment swaps the content
 * without a back-stack entry. On each resume, onResume points the activity's shared back and right
 * buttons at this fragment's onClick and calls displayTab, so the resumed subclass sets the bar
 * visibility and title.
 */
package com.meltavik.yhlx.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meltavik.yhlx.R;

/**
 * 该类用于处理Fragment之间的切换
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener{
	/**
	 * These match the showIndex values 0 to 3 that switchTitle accepts.
	 */
	protected static final int NONE = 0;
	protected static final int ONE = 1;
	protected static final int TWO = 2;
	protected static final int THREE = 3;

	public void backtoFragment(){
		FragmentTransaction fragmentTransaction = this.getActivity()
		.getSupportFragmentManager().beginTransaction();
		// Hides this fragment, then pops the last back-stack entry, which reverts the latest
		// startFragment replace.
		fragmentTransaction.hide(this);
		fragmentTransaction.commit();
		this.getFragmentManager().popBackStack();
	}

	public void startFragment(Fragment fragment){
		FragmentTransaction fragmentTransaction = this.getActivity()
		.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.main_content, fragment);
		// The unnamed entry is what popBackStack in backtoFragment undoes.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}


	/**
	 * No back-stack entry is added, so a later back pops whatever entry existed before this swap.
	 */
	public void replaceFragment(Fragment fragment){
		FragmentTransaction fragmentTransaction = this.getActivity()
		.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.hide(this);
		fragmentTransaction.replace(R.id.main_content, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * The activity layout must contain home_clude and share_tab; a null lookup would throw here.
	 */
	protected void setTabShow(boolean isTopShow,boolean isBottomShow){
		View topView = getActivity().findViewById(R.id.home_clude);
		View bottomView = getActivity().findViewById(R.id.share_tab);
		if(isTopShow){
			topView.setVisibility(View.VISIBLE);
		}else{
			topView.setVisibility(View.GONE);
		}

		if(isBottomShow){
			bottomView.setVisibility(View.VISIBLE);
		}else{
			bottomView.setVisibility(View.GONE);
		}
	}

	protected void switchTitle(int showIndex,String title){
		View oneView = getActivity().findViewById(R.id.share_title_one);
		View twoView = getActivity().findViewById(R.id.share_title_two);
		View threeView = getActivity().findViewById(R.id.share_title_three);
		TextView tv1 = (TextView) getActivity().findViewById(R.id.st_title);
		TextView tv2 = (TextView) getActivity().findViewById(R.id.st_title2);
		TextView tv3 = (TextView) getActivity().findViewById(R.id.st_title3);
		// For example, showIndex 2 shows only the second bar and sets st_title2. Values outside 0
		// to 3 change nothing, and for 0 the title is ignored.
		if(showIndex == 1){
			oneView.setVisibility(View.VISIBLE);
			twoView.setVisibility(View.GONE);
			threeView.setVisibility(View.GONE);
			tv1.setText(title);
		}else if(showIndex == 2){
			oneView.setVisibility(View.GONE);
			twoView.setVisibility(View.VISIBLE);
			threeView.setVisibility(View.GONE);
			tv2.setText(title);
		}else if(showIndex == 3){
			oneView.setVisibility(View.GONE);
			twoView.setVisibility(View.GONE);
			threeView.setVisibility(View.VISIBLE);
			tv3.setText(title);
		}else if(showIndex == 0){
			oneView.setVisibility(View.GONE);
			twoView.setVisibility(View.GONE);
			threeView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		// These are activity-level views, so the fragment resumed most recently becomes the one
		// that receives their clicks.
		getActivity().findViewById(R.id.st_back_btn).setOnClickListener(this);
		getActivity().findViewById(R.id.st_back_btn2).setOnClickListener(this);

		getActivity().findViewById(R.id.st_back_btn3).setOnClickListener(this);
		getActivity().findViewById(R.id.st_right_Show2).setOnClickListener(this);
		getActivity().findViewById(R.id.st_right_Show3).setOnClickListener(this);
		getActivity().findViewById(R.id.st_right_Show33).setOnClickListener(this);

		displayTab();
		super.onResume();
	}
	
	/**
	 * 子类重写该方法，显示哪一个tab
	 */
	public abstract void displayTab();

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.st_back_btn://一级标题
			case R.id.st_back_btn2://二级标题
			// All three back buttons fall through to backtoFragment; the right-side buttons do
			// nothing unless a subclass overrides onClick.
			case R.id.st_back_btn3:
				backtoFragment();
				break;
			default:
				break;
		}

	}


	protected void closeInputMethod(){
		InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);  
		// The window token comes from the focused view, so the keyboard is hidden only when the
		// input method is active and a view has focus.
		if(inputmanger.isAcceptingText() && getActivity().getCurrentFocus() != null){
			inputmanger.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		} 
	}
	
}
