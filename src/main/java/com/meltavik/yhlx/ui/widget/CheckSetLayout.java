/*
 * A horizontal row of tag labels, built once at construction. Each string in tourTypes is inflated
 * into a layout_city_hot_item view, written into its city_hot_text TextView, and appended as a
 * child.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;

/**
 * 横向排列的游玩类型标签
 */
public class CheckSetLayout extends LinearLayout{

    private Context context;

    private String[] tourTypes = {"亲子豪华10人游", "4人组团游", "个人游", "弗拉索夫结束了对见风使舵法律界"};

    public CheckSetLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public CheckSetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CheckSetLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(HORIZONTAL);

        addTourItems();
    }

    /**
     * 动态添加游玩项目
     */
    public void addTourItems(){
        // Each call appends one new item per entry without removing earlier children. Calling
        // addTourItems again after construction therefore duplicates the row.
        for (int i = 0; i < tourTypes.length; i++) {
            View rootView = ViewUtils.inflate(context, R.layout.layout_city_hot_item);
            TextView nameText = (TextView)rootView.findViewById(R.id.city_hot_text);
            nameText.setText(tourTypes[i]);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The 10 is in pixels, so the gap to the left of each label varies with screen
            // density.
            lp.setMargins(10, 0, 0, 0);
            nameText.setLayoutParams(lp);
            addView(rootView);
        }
    }

    public void setData() {
    }

}
