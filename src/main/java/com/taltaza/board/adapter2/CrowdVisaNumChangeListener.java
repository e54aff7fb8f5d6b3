/*
 * Per-row handler for the people-count stepper. It reads the shown count from the row's text field
 * and stores the reported number as the row's visa count. It allows the insurance stepper only
 * while the row's insurance count stays below that people count, then redraws and notifies the
 * adapter's listener.
 */
package com.taltaza.board.adapter2;

import android.view.View;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.OnItemLongClickListener;

class CrowdVisaNumChangeListener implements OnItemLongClickListener {

  /** item中的position */
  private final int position;
  private final VisaDetailCrowdInfoAdapter owner;

  CrowdVisaNumChangeListener(VisaDetailCrowdInfoAdapter owner,int position) {
    this.owner = owner;
    this.position = position;

  }

  @Override public void onItemLongClick(View v, int num) {
    TextView textView = (TextView) v.findViewById(R.id.inputEt);

    //当前选择的签证人数
    owner.maxCrowdCount = Integer.valueOf(textView.getText().toString());

    owner.crowdInfos.get(position).setVisaSelectBuyNum(num);
    //这一行已选的保险数
    owner.selectedInsureCount = owner.crowdInfos.get(position).getInsureSelectBuyNum();

    //已选保险数小于签证人数时保险才可以继续增加
    if (owner.selectedInsureCount < owner.maxCrowdCount) {
      // With 1 insurance chosen and the field showing 3 people, 1 < 3 keeps insurance clickable;
      // with 3 chosen it is switched off.
      owner.crowdInfos.get(position).setIsClickable(true);
    } else {
      owner.crowdInfos.get(position).setIsClickable(false);
    }

    owner.notifyDataSetChanged();
    owner.notifyListener(owner.crowdInfos);

  }
}
