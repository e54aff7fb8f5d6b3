/*
 * Has the same shape as BaseFragment: shared-bar control, title switching, and button wiring plus
 * a displayTab call on resume. Here, though, back finishes the whole hosting activity instead of
 * popping a fragment. startFragment still records back-stack entries and replaceFragment still
 * does not.
 */
package com.meltavik.yhlx.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meltavik.yhlx.R;

public abstract class BaseFragment2 extends Fragment implements View.OnClickListener{
	protected static final int NONE = 0;

	protected static final int ONE = 1;

	protected static final int TWO = 2;

	protected static final int THREE = 3;


	/**
	 * Closes the activity whatever back-stack entries exist, so every fragment in it goes away at
	 * once.
	 */
	public void backtoFragment(){
		getActivity().finish();
	}

	/**
	 * The unnamed back-stack entry lets the system back key return to the previous content, while
	 * the title-bar back buttons finish the activity.
	 */
	public void startFragment(Fragment fragment){
		FragmentTransaction fragmentTransaction = this.getActivity()
		.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.main_content, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}


	/**
	 * Hides this fragment and replaces the content in one transaction, with no back-stack entry.
	 */
	public void replaceFragment(Fragment fragment){
		FragmentTransaction fragmentTransaction = this.getActivity()
		.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.hide(this);
		fragmentTransaction.replace(R.id.main_content, fragment);
		
		fragmentTransaction.commit();
	}

	/**
	 * Requires home_clude and share_tab in the activity layout; each flag sets its bar to VISIBLE
	 * or GONE.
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
		// Only the bar matching showIndex 1 to 3 is shown, and its title view gets the text; 0
		// hides all three bars, and other values change nothing.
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
		// Set again on every resume, so the fragment resumed most recently handles the shared
		// buttons.
		getActivity().findViewById(R.id.st_back_btn).setOnClickListener(this);
		getActivity().findViewById(R.id.st_back_btn2).setOnClickListener(this);

		getActivity().findViewById(R.id.st_back_btn3).setOnClickListener(this);
		getActivity().findViewById(R.id.st_right_Show2).setOnClickListener(this);
		getActivity().findViewById(R.id.st_right_Show3).setOnClickListener(this);
		getActivity().findViewById(R.id.st_right_Show33).setOnClickListener(this);

		// Runs before super.onResume, so bar state is set during each resume.
		displayTab();
		super.onResume();
	}

	public abstract void displayTab();

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.st_back_btn://一级标题
			case R.id.st_back_btn2://二级标题
			// Any of the three back ids finishes the activity; other ids are ignored here.
			case R.id.st_back_btn3:
				backtoFragment();
				break;
			default:
				break;
		}

	}


	protected void closeInputMethod(){
		InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);  
		// The focused view is read once and used both for the check and for the window token.
		View focused = getActivity().getCurrentFocus();
		if(inputmanger.isAcceptingText() && focused != null){
			inputmanger.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		} 
	}
}
