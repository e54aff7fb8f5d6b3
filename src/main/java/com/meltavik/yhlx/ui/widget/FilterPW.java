/*
 * A filter popup that inflates layout_filter_pw, binds a close label, a confirm label and a list,
 * and shows GoodsListBean.FilterTagInfoBean entries through a FilterTagInfoAdapter. addTags
 * appends entries to the tags list, pushes the whole list into the adapter and resizes the list
 * view. The confirm label calls reset on the FilterCallback and then closes the popup.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.util.ScreenUtils;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class FilterPW extends PopupWindow implements View.OnClickListener{

    private Context context;

    @Bind(R.id.dismiss_tv)
    public TextView dismiss_tv;
    @Bind(R.id.ensure_tv)
    public TextView ensure_tv;
    @Bind(R.id.listview)
    public MyListView listview;

    private View rootView;

    List<GoodsListBean.FilterTagInfoBean> tags;

    HolderAdapter<GoodsListBean.FilterTagInfoBean> adapter;

    FilterCallback listener;
    public FilterPW(Context context) {
        this.context = context;

        initView();
        initData();
    }

    private void initData() {
    }

    private void initView(){
        rootView = ViewUtils.inflate(context, R.layout.layout_filter_pw);
        ButterKnife.bind(this, rootView);

        setContentView(rootView);

        dismiss_tv.setOnClickListener(this);
        ensure_tv.setOnClickListener(this);

        tags = new ArrayList<>();

        adapter = new FilterTagInfoAdapter(this, context, R.layout.filter_tag_item);

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new FilterListItemClickListener(this));

        // The width is 85% of the screen width, truncated: a 1080-pixel-wide screen gives 918. The
        // height is the screen height minus the status bar.
        this.setWidth((int)(ScreenUtils.getScreenWidth(context) * 0.85));
        this.setHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context));
        setFocusable(true);
        setAnimationStyle(R.style.filter_anim_style);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setTouchable(true);
    }

    public void setFilterListener(FilterCallback listener) {
        // A null argument keeps the previous listener rather than clearing it.
        if (listener != null)
            this.listener = listener;
    }

    public void addTags(List<GoodsListBean.FilterTagInfoBean> tags) {
        // Only the first entry is checked for a null tag array; later entries are added without
        // that check.
        if (tags == null || tags.size() ==0 || tags.get(0) == null || tags.get(0).getTag_array() == null)
            return;

        // Tags accumulate across calls and nothing clears the list, so adding the same data twice
        // shows it twice.
        this.tags.addAll(tags);
        adapter.replaceAll(this.tags);
        // Runs after replaceAll so the height is computed from the new rows.
        ViewUtils.fixListViewHeight(listview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_tv:
                dismiss();
                break;
            case R.id.ensure_tv:
                listener.reset();
                dismiss();
                break;
        }
    }

}
