/*
 * Popup that shows a label list (LabelAdapter bound to this popup) at half the screen width minus
 * one pixel and wrap-content height. Setting it focusable with a non-null background drawable lets
 * outside touches and the back key close it on older Android versions. The context must be set
 * before initView runs, since inflation uses it.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taltaza.board.util.ScreenUtils;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;

public class LabelPopupWindow extends PopupWindow {

    Context context;
    public LabelPopupWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView(){
        View view = ViewUtils.inflate(context, R.layout.layout_label);
        ListView listView = (ListView) view.findViewById(R.id.listview);

        LabelAdapter adapter = new LabelAdapter(this);
        listView.setAdapter(adapter);

        setContentView(view);
        setWidth(ScreenUtils.getScreenWidth(context) / 2 - 1);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }
}
