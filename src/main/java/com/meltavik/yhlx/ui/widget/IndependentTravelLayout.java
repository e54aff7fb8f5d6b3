/*
 * ProductBaseLayout whose every constructor runs initView at once, so the base list, header and
 * footer exist before this layout attaches its own adapter.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taltaza.board.util.ViewUtils;

public class IndependentTravelLayout extends ProductBaseLayout {

    public IndependentTravelLayout(Context context) {
        super(context);
        this.initView();
    }

    public IndependentTravelLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.initView();
    }

    public IndependentTravelLayout(Context context, AttributeSet attrs
            , int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    @Override
    public void initView()
    {
        super.initView();

        // super.initView must run first: it creates listView and adds the header and footer, and
        // older platform versions need those added before setAdapter.
        listView.setAdapter(new IndependentTravelAdapter(this));
        ViewUtils.setListViewHeight(listView);
    }

}
