package com.meltavik.yhlx.base;

import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * 懒加载的 Fragment 基类, for fragments that sit in a ViewPager with their neighbours.
 * <p>
 * onCreateContentView runs when the view is made, as onPrepareView does in BaseFragment. A
 * subclass that sets no layout there gets its content later: onCreateContentLazy runs the first
 * time the fragment is visible to the user (at once if it already is), and its setLayout /
 * setContentLayout then fill an empty frame that stood in until then. After that,
 * onResumeLazy / onPauseLazy run whenever the fragment starts or stops being both resumed and
 * visible.
 */
public abstract class BaseFragment2 extends BaseFragment {

	private Bundle savedState;
	/** The stand-in root while the content is not made yet; null when there is none. */
	private FrameLayout lazyFrame;
	private boolean contentCreated = false;
	private boolean resumedLazy = false;
	/** Between onResume and onPause. */
	private boolean fragmentResumed = false;

	/**
	 * Runs when the view is made. Setting a layout here makes the fragment not lazy.
	 */
	protected void onCreateContentView(Bundle savedInstanceState) {
	}

	/**
	 * Runs once per view, the first time the fragment is visible. Set the layout here.
	 */
	protected void onCreateContentLazy(Bundle savedInstanceState) {
	}

	/**
	 * The fragment became resumed and visible (after onCreateContentLazy).
	 */
	protected void onResumeLazy() {
	}

	/**
	 * The fragment stopped being resumed or visible.
	 */
	protected void onPauseLazy() {
	}

	@Override
	protected void onPrepareView(final Bundle savedInstanceState) {
		savedState = savedInstanceState;
		contentCreated = false;
		resumedLazy = false;
		lazyFrame = null;
		onCreateContentView(savedInstanceState);
		if (getRootView() != null) {
			// 子类已直接设置布局, not lazy.
			return;
		}
		if (getUserVisibleHint()) {
			contentCreated = true;
			onCreateContentLazy(savedInstanceState);
		} else {
			lazyFrame = new FrameLayout(getActivity());
			setRootView(lazyFrame);
		}
	}

	/**
	 * Before the lazy content is made this inflates into the stand-in frame, which stays the
	 * fragment's view.
	 */
	@Override
	public void setLayout(final int res) {
		if (lazyFrame == null) {
			super.setLayout(res);
			return;
		}
		lazyFrame.removeAllViews();
		lazyFrame.addView(layoutInflater.inflate(res, lazyFrame, false));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getRootView() == null) {
			// No view yet: onPrepareView reads the hint itself.
			return;
		}
		if (isVisibleToUser && !contentCreated) {
			contentCreated = true;
			onCreateContentLazy(savedState);
		}
		updateLazyState();
	}

	@Override
	public void onResume() {
		super.onResume();
		fragmentResumed = true;
		updateLazyState();
	}

	@Override
	public void onPause() {
		super.onPause();
		fragmentResumed = false;
		if (resumedLazy) {
			resumedLazy = false;
			onPauseLazy();
		}
	}

	@Override
	public void onDestroyView() {
		if (resumedLazy) {
			resumedLazy = false;
			onPauseLazy();
		}
		contentCreated = false;
		lazyFrame = null;
		super.onDestroyView();
	}

	private void updateLazyState() {
		boolean active = contentCreated && fragmentResumed && getUserVisibleHint();
		if (active && !resumedLazy) {
			resumedLazy = true;
			onResumeLazy();
		} else if (!active && resumedLazy) {
			resumedLazy = false;
			onPauseLazy();
		}
	}
}
