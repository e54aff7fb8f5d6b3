/*
 * Swallows group clicks on the district ExpandableListView. Returning true marks the click as
 * handled, so the list does not expand or collapse the group on tap.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

class VisaDistrictGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final VisaDistrictActivity activity;

    VisaDistrictGroupClickListener(VisaDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
