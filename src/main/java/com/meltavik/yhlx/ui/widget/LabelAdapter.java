/*
 * Lists a string array from resources, read once in the constructor through the popup window's
 * context, one plain text row per entry.
 */
package com.meltavik.yhlx.ui.widget;

import android.widget.ArrayAdapter;

import com.meltavik.yhlx.R;

/**
 * 标签弹窗的列表：每行一个标签，取自 R.array.label_names
 */
class LabelAdapter extends ArrayAdapter<String> {

    LabelAdapter(LabelPopupWindow popupWindow) {
        super(popupWindow.context, android.R.layout.simple_list_item_1,
                popupWindow.context.getResources().getStringArray(R.array.label_names));
    }
}
