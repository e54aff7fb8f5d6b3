/*
 * Builds one row per crowd entry for the visa detail page, each with a people stepper, an
 * insurance stepper and an insurance picker button. getView wires each row's controls to three
 * per-row handlers. Each handler writes changes back into the adapter's own crowdInfos list, then
 * calls notifyDataSetChanged and notifyListener. The count handlers also use maxCrowdCount and
 * selectedInsureCount as scratch values. Because the redraw rebuilds every row from the stored
 * entries, the entries hold the state, not the views. Changes reach the outside only after
 * setListener has been called.
 */
package com.taltaza.board.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;
import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.ui.widget.PopDialogButton;
import com.meltavik.yhlx.ui.widget.VisaDetailItemView;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.ArrayList;
import java.util.List;

/**
 * 签证详情页人群选择适配器
 */
public class VisaDetailCrowdInfoAdapter extends BaseAdapter {
    /**
     * Both count listeners set maxCrowdCount and selectedInsureCount from the row they belong to
     * before checking, so each row's insurance limit is its own people count.
     */
    private static final String LOG_TAG = "helper.adapter.VisaDetailCrowdInfoAdapter";

    private static final boolean LOG_ENABLED = true;
    private static final boolean LOG_VERBOSE = false;
    /**
     * 界面分发器
     */
    private UiMessenger debugHelper = null;
    /**
     * 统一log管理类
     */
    static final Logger LOGGER = LogTool.getLogger();
    /**
     * 和activity交互的listener
     */
    private CrowdInfoListener listener;
    /**
     * Package-visible so the per-row handlers can use it, for example to show the insurance-limit
     * toast.
     */
    Context context;
    private VisaDetailItemView itemView;

    //存储传入的人群信息
    List<VisaDetailDataCrowdInfoBean> crowdInfos = new ArrayList<VisaDetailDataCrowdInfoBean>();
    //人数信息的最大值
    int maxCrowdCount = 0;
    //已经选择的保险数
    int selectedInsureCount = 0;

    public VisaDetailCrowdInfoAdapter(Context context, List<VisaDetailDataCrowdInfoBean> crowdInfos) {
        this.context = context;
        // The passed entries are copied into the adapter's own list. Later adds or removes on the
        // caller's list don't show here, but changes made inside the entries are shared.
        this.crowdInfos.clear();
        this.crowdInfos.addAll(crowdInfos);

        this.debugHelper = LogTool.getUiLogger(context);
    }

    //外部得到的回调监听方法
    void notifyListener(List<VisaDetailDataCrowdInfoBean> crowdInfos) {
        // Without a listener the change stays only in the adapter's list.
        if (listener == null) {
            return;
        }

        listener.onCrowdInfoChanged(crowdInfos);
    }

    //和外部通过接口交互
    public void setListener(CrowdInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return crowdInfos.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows can't be fetched through getItem; the handlers reach the data through crowdInfos
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored. Each redraw after
        // notifyDataSetChanged therefore builds fresh controls and fresh handlers bound to the
        // current position.
        view = LayoutInflater.from(context).inflate(R.layout.visa_detail_crowd_info_adapter_item, null);
        itemView = new VisaDetailItemView(context);
        itemView = (VisaDetailItemView) view.findViewById(R.id.visaDetailItem);


        final TextView visaCount = itemView.crowdPlusMinus.inputText;
        TextView insureCount = itemView.insurePlusMinus.inputText;

        //设置控件默认有色
        itemView.crowdPlusMinus.setHighlighted(true);
        // The insurance stepper's highlight follows the entry's clickable flag, which the count
        // handlers set by comparing insurance count with people count.
        itemView.insurePlusMinus.setHighlighted(crowdInfos.get(position).isClickable());

        //人数改变的时候进行处理
        itemView.crowdPlusMinus.setOnNumChangeListener(new CrowdVisaNumChangeListener(this, position));

        //保险改变的时候进行处理
        itemView.insurePlusMinus.setOnNumChangeListener(new CrowdInsureNumChangeListener(this, position));

        //记录选择的visa和insure数量
        if (crowdInfos.get(position).getVisaSelectBuyNum() >= 0) {
            // A negative count leaves the field showing the layout's default text.
            visaCount.setText(crowdInfos.get(position).getVisaSelectBuyNum() + "");
        }
        if (crowdInfos.get(position).getInsureSelectBuyNum() >= 0) {
            insureCount.setText(crowdInfos.get(position).getInsureSelectBuyNum() + "");
        }

        //获取弹出框的控件
        final PopDialogButton insureButton = itemView.insureButton;

        //通过接口，将对话框的点击事件传递过来
        insureButton.setOnSelectInsureChange(new CrowdInsureSelectListener(this, position));

        //取得当前选择的保险
        VisaDetailDataInsureInfoBean currentInsureInfoBean = crowdInfos.get(position).getCurrentInsureInfoBean();

        // Without a chosen insurance, the button and price text keep the layout's defaults.
        if (currentInsureInfoBean != null) {
            //在选定某个保险后再进行设置
            insureButton.textView.setText(currentInsureInfoBean.getInsure_name());
            itemView.insureContent.setText(context.getString(R.string.visa_RMB_num, currentInsureInfoBean.getInsure_price()));
            LOGGER.verbose(true, LOG_TAG, "设置数据=info=" + currentInsureInfoBean);
        }

        //绑定当前人群数据
        itemView.bindData(crowdInfos.get(position));
        return view;
    }


}
