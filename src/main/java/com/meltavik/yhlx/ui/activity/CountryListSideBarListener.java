/*
 * Receives the letter picked on a side index bar and scrolls city_lv to it, but only while a
 * network connection is reported. "热门" jumps to the top of the list. Other letters are looked up
 * in cityAdapter.getAlphaIndex(), and a letter with no entry is ignored.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import com.taltaza.board.util.NetworkChecker;
import com.meltavik.yhlx.ui.widget.StringCallback;

class CountryListSideBarListener implements StringCallback {
    final CountryListActivity activity;

    CountryListSideBarListener(CountryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String letter) {
        if (NetworkChecker.isConnected(activity)) {
            if (letter.equals("热门")) {
                activity.city_lv.setSelection(0);
            } else {
                //该字母在列表中的位置
                Integer index = activity.cityAdapter.getAlphaIndex().get(letter);
                if (index != null) {
                    activity.city_lv.setSelection(index);

                    activity.overlayText.setText(activity.cityAdapter.getSections()[index]);
                    activity.overlayText.setVisibility(View.VISIBLE);
                    // Removing the pending hide before posting a new one keeps a single timer, so
                    // after quick taps the hint stays until 1.5 s after the last tap.
                    activity.handler.removeCallbacks(activity.overlayTask);
                    activity.handler.postDelayed(activity.overlayTask, 1500);
                }
            }
        }
    }
}
