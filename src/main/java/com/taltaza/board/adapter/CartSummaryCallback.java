/*
 * Callback through which the cart adapter reports the selected total with the item list, and
 * whether all confirm-2 items are checked.
 */
package com.taltaza.board.adapter;

import com.meltavik.yhlx.bean.OrderDataInfoBean;

import java.util.List;

public interface CartSummaryCallback {
    void onTotalChanged(float total,List<OrderDataInfoBean> selectedItems);
    void onAllCheckedChanged(boolean isAllSelected);
}
