package com.taltaza.board.adapter2;

import android.view.View;
import android.widget.TextView;

import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.widget.OnItemLongClickListener;

class CrowdInsureNumChangeListener implements OnItemLongClickListener {

  private final VisaDetailCrowdInfoAdapter owner;
  private final int position;

  CrowdInsureNumChangeListener(VisaDetailCrowdInfoAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }


  /**
   * The check uses the count from the text field after this change. It fails when num is -1, or
   * when that count is above the crowd count, e.g. 3 for 2 people. On failure only the
   * toast is shown and nothing is stored.
   */
  @Override public void onItemLongClick(View v, int num) {
    //取得保险中的控件
    TextView insureCount = (TextView) v.findViewById(R.id.inputEt);

    //这一行的签证人数
    owner.maxCrowdCount = owner.crowdInfos.get(position).getVisaSelectBuyNum();

    //最多只能人群数
    if (num == -1 || Integer.valueOf(insureCount.getText().toString()) > owner.maxCrowdCount) {
      ToastUtil.show(owner.context, "保险数量不能超过最大人数");
      return;
    }

    //当前选择的保险数
    owner.selectedInsureCount = Integer.valueOf(insureCount.getText().toString());

    // The row keeps num, while the limit below uses the text-field value. Fewer insured than
    // people stays clickable: 1 of 2 yes, 2 of 2 no.
    owner.crowdInfos.get(position).setInsureSelectBuyNum(num);

    //当选择的保险数达到人数的时候，保险不可以再进行增加
    if (owner.selectedInsureCount < owner.maxCrowdCount) {
      owner.crowdInfos.get(position).setIsClickable(true);
    } else {
      owner.crowdInfos.get(position).setIsClickable(false);
    }

    owner.notifyDataSetChanged();
    owner.notifyListener(owner.crowdInfos);

  }
}
