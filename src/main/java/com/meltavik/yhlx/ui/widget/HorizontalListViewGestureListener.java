/*
 * Turns gestures from the list's GestureDetector into list behaviour. Down and fling go straight
 * to the list. Drags shift the children and relayout. Taps and long presses are mapped to an item
 * position. Item callbacks are skipped while touchBlocked is set.
 */
package com.meltavik.yhlx.ui.widget;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalListViewGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override public boolean onDown(MotionEvent e) {
        return listView.handleDown(e);
    }

    @Override  //判断是否是一次拖动或者拖动完以后的惯性效果
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    /**
     * Any running scroll is stopped first, so a press during a fling halts it before the item is
     * resolved.
     */
    @Override public void onLongPress(MotionEvent e) {
        listView.stopScrolling();
        int childPosition = listView.pointToPosition((int) e.getX(), (int) e.getY());
        // pointToPosition returns a child index, not an adapter position, and is negative when no
        // child is under the finger.
        if (childPosition >= 0) {
            if (listView.touchBlocked) {
                return;
            }
            View child = listView.getChildAt(childPosition);
            AdapterView.OnItemLongClickListener listener = listView.getOnItemLongClickListener();
            if (null != listener) {
                // Adds firstPosition to turn the child index into an adapter position: child 2
                // with firstPosition 10 is item 12.
                int position = listView.firstPosition + childPosition;
                // Haptic feedback fires only when the listener reports it consumed the long press.
                if (listener.onItemLongClick(listView, child, position, listView.adapter.getItemId(position))) {
                    listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }

    @Override  //拖动
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        listView.setScrolling(true);
        listView.setCurrentScrollState(HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
        listView.stopScrolling();
        // distanceX is the previous X minus the current X, so it is positive when the finger moves
        // left, advancing the offset.
        listView.scrollOffset += (int) distanceX;
        listView.scrollChildren(Math.round(distanceX));
        listView.requestLayout();
        return true;
    }

    @Override public boolean onSingleTapConfirmed(MotionEvent e) {
        listView.stopScrolling();
        AdapterView.OnItemClickListener listener = listView.getOnItemClickListener();
        int childPosition = listView.pointToPosition((int) e.getX(), (int) e.getY());
        if (childPosition >= 0) {
            if (listView.touchBlocked) {
                return false;
            }
            View child = listView.getChildAt(childPosition);
            // Same child-to-adapter mapping as for long press.
            int position = childPosition + listView.firstPosition;
            if (listener != null) {
                listener.onItemClick(listView, child, position, listView.adapter.getItemId(position));
                return true;
            }
        }
        // Reached when the tap hits no child, or hits one with no item listener; the view-level
        // click listener then fires unless touches are blocked.
        if (listView.clickListener != null && listView.touchBlocked == false) {
            listView.clickListener.onClick(listView);
        }
        return false;
    }
}
