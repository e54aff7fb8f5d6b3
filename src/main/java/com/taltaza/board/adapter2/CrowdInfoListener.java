/*
 * Callback through which the crowd adapter hands its whole row list to the screen after any
 * change.
 */
package com.taltaza.board.adapter2;

import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;

import java.util.List;

/**
 * 人群信息发生改变时的监听回调
 */
public interface CrowdInfoListener {

    void onCrowdInfoChanged(List<VisaDetailDataCrowdInfoBean> crowdInfos);


}
