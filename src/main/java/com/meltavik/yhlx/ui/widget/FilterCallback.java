/*
 * Callback receiving the full filter tag list, plus a separate reset call.
 */
package com.meltavik.yhlx.ui.widget;

import com.meltavik.yhlx.bean.GoodsListBean;

import java.util.List;

public interface FilterCallback {
    public void onDataLoaded(List<GoodsListBean.FilterTagInfoBean> result);
    public void reset();
}
