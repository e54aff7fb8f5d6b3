/*
 * Keeps its own copy of the choices in items, which backs both the list's adapter and the text
 * shown. A click on the view opens or closes a focusable popup holding that list. Picking a row
 * sets the text and closes the popup before the listener is called. The drop-down only opens after
 * setItems has given it choices, since showDropDown does nothing on an empty list.
 */
package com.meltavik.yhlx.ui.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项文字的 TextView，点击后在下方弹出选项列表，选中后回调
 * AdapterView.OnItemSelectedListener。回调中的 parent 带有本控件的 id，
 * 所以一个监听器可以按 parent.getId() 区分多个下拉框。
 * setSelectedIndex 只改变显示，不触发回调。
 */
public class NiceSpinner extends TextView {

    /**
     * setItems replaces the contents in place, so an adapter built over this list always sees the
     * current choices.
     */
    private final List<String> items = new ArrayList<String>();
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListView listView;
    private PopupWindow popupWindow;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        setSingleLine(true);

        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items directly, because the adapter is built over this same
                // list.
                setText(items.get(position));
                dismissDropDown();
                if (onItemSelectedListener != null) {
                    // The list carries the spinner's id, so the listener can tell spinners apart.
                    listView.setId(getId());
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });

        // Being focusable, with outside touches allowed and a background set, the popup closes
        // when the user touches outside it or presses back.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while the list is showing closes it instead of opening it again.
                if (popupWindow.isShowing()) {
                    dismissDropDown();
                } else {
                    showDropDown();
                }
            }
        });
    }

    /**
     * Replaces the choices and shows the first one; an empty list clears the text.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // A new adapter on each call, holding the spinner's own items list rather than the
        // caller's.
        listView.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, this.items));
        setText(this.items.isEmpty() ? "" : this.items.get(0));
    }

    /**
     * Shows the choice at index without calling the listener; an index outside the list is
     * ignored.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            setText(items.get(index));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        // Matches the popup to the spinner's width. Before the first layout the width is 0, so the
        // list wraps its content instead.
        popupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
    }

    private void dismissDropDown() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the popup first, so it is not left on screen after the view has left its window.
        dismissDropDown();
        super.onDetachedFromWindow();
    }
}
