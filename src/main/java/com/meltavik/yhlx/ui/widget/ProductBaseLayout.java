/*
 * Base LinearLayout for product pages whose constructors only keep the Context. initView must be
 * invoked by a subclass or caller: it inflates layout_independent_travel into this view, finds its
 * ListView and adds a product header and footer. No adapter is set here; a subclass sets one after
 * initView. setData only stores the GoodsDetailBean in a public field.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.GoodsDetailBean;

public class ProductBaseLayout extends LinearLayout {

    public ListView listView;
    private View headerView;
    private View footerView;
    public GoodsDetailBean goodsDetail;
    public Context context;

    public ProductBaseLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ProductBaseLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
    }

    public ProductBaseLayout(Context context, AttributeSet attrs
            , int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private void initHeader() {
        headerView = ViewUtils.inflate(context, R.layout.layout_product_header);
        RelativeLayout rl = (RelativeLayout) headerView.findViewById(R.id.trip_rl);
        // The header's trip_rl block is always hidden in layouts built on this base.
        rl.setVisibility(View.GONE);
    }

    private void initFooter() {
        footerView = ViewUtils.inflate(context, R.layout.layout_product_footer);

    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_independent_travel, this, true);
        listView = (ListView) view.findViewById(R.id.listview);
        initHeader();
        initFooter();
        // The header takes list position 0 and the footer the last position, so positions in list
        // click callbacks are one more than adapter indexes.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
    }

    public void setData(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
}
