/*
 * Receives the rounded visa total along with the full crowd list after each change.
 */
package com.taltaza.board.adapter;

import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;

import java.util.List;

public interface VisaTotalCallback {
    void onTotalChanged(float total, List<VisaDetailDataCrowdInfoBean> crowds);
}
