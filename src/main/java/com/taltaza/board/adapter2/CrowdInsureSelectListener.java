/*
 * Per-row handler for an insurance picked in a row's pop-up dialog. It stores the chosen insurance
 * on that row's crowd entry, logs it, redraws the list and passes the full list to the adapter's
 * outside listener.
 */
package com.taltaza.board.adapter2;

import android.view.View;

import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.ui.widget.InsureInfoClickListener;

class CrowdInsureSelectListener implements InsureInfoClickListener {

  private final VisaDetailCrowdInfoAdapter owner;
  private final int position;

  CrowdInsureSelectListener(VisaDetailCrowdInfoAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }


  @Override public void onInsureInfoClick(View v, VisaDetailDataInsureInfoBean info) {
    //添加当前选择
    owner.crowdInfos.get(position).setCurrentInsureInfoBean(info);

    VisaDetailCrowdInfoAdapter.LOGGER.verbose(true, "helper.adapter.VisaDetailCrowdInfoAdapter", "接受到回调数据=info=" + info);

    //刷新界面并通知外部
    owner.notifyDataSetChanged();
    // Nothing is sent here when no listener has been set.
    owner.notifyListener(owner.crowdInfos);

  }
}
