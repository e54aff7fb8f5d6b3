/*
 * Handles a tap on a tag in FindFragment's tag strip. It switches the view pager to the tapped
 * tag's position and marks only that tag as selected.
 */
package com.meltavik.yhlx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.yhlx.R;

class TagClickListener implements View.OnClickListener {
    final FindFragment findFragment;

    TagClickListener(FindFragment findFragment) {
        this.findFragment = findFragment;
    }

    @Override
    public void onClick(View v) {
        LinearLayout linearLayout = (LinearLayout) v;
        // The tag must hold an Integer position; unboxing throws on null and the cast throws on
        // any other type.
        int index = (int) linearLayout.getTag();

        /**
         * 当前位置
         */
        findFragment.viewpager.setCurrentItem(index);

        // Walks filterTags.size() children of tag_ll, so the strip must hold at least that many.
        // For example, index 2 of 4 tags selects child 2 and clears children 0, 1 and 3.
        for (int i = 0; i < findFragment.filterTags.size(); i++) {
            View childView = findFragment.tag_ll.getChildAt(i);
            LinearLayout root_ll = (LinearLayout) childView.findViewById(R.id.root_ll);
            TextView label_tv = (TextView) childView.findViewById(R.id.label_tv);
            if (index == i) {
                root_ll.setSelected(true);
                label_tv.setSelected(true);
            } else {
                root_ll.setSelected(false);
                label_tv.setSelected(false);
            }
        }
    }
}
