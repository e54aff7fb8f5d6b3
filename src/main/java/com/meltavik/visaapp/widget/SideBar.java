/*
 * Connects the letters touched on the base view to an overlay and a list. Each letter change
 * updates the overlay and scrolls the list, and dispatchTouchEvent hides the overlay when the
 * finger lifts or the touch is cancelled.
 */
package com.meltavik.visaapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.meltavik.yhlx.ui.widget.MyLetterListView;
import com.meltavik.yhlx.ui.widget.StringCallback;

/**
 * 国家列表右侧的字母索引条（字母的绘制与触摸沿用 MyLetterListView）。
 * 按住某个字母时，在 setTextView 给的浮层里显示它，并把 setListView 给的列表滚到该字母开头的第一行
 * （位置由列表适配器的 SectionIndexer 按字母的字符码给出，-1 表示没有）；松手后浮层隐藏。
 */
public class SideBar extends MyLetterListView {
	private ListView listView;
	private TextView textView;

	/**
	 * The two-argument constructor is the one used when the view is inflated from XML.
	 */
	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnTouchingLetterChangedListener(new StringCallback() {
			@Override
			public void onResult(String letter) {
				if (textView != null) {
					textView.setVisibility(View.VISIBLE);
					textView.setText(letter);
				}
				// The overlay still updates when no list has been set.
				if (listView == null) {
					return;
				}
				ListAdapter adapter = listView.getAdapter();
				if (adapter instanceof SectionIndexer) {
					// The section is the letter's char code; for example, "B" gives 66. An adapter
					// that does not implement SectionIndexer is never scrolled.
					int position = ((SectionIndexer) adapter).getPositionForSection(letter.charAt(0));
					if (position >= 0) {
						listView.setSelection(position);
					}
				}
			}
		});
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The base view handles the touch first, so the last letter callback runs before the
		// overlay is hidden.
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getActionMasked();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && textView != null) {
			// INVISIBLE rather than GONE keeps the overlay's layout space.
			textView.setVisibility(View.INVISIBLE);
		}
		return handled;
	}
}
