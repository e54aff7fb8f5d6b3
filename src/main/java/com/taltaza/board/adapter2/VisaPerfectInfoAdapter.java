/*
 * Shows one row per crowd entry of an order, each with the person's name and three actions: fill
 * in, upload and mail materials. getView gives each action a handler holding this adapter and the
 * row position. The handlers read orderId, crowdList and context from the adapter only when
 * clicked. These package fields must therefore stay set for as long as the rows are shown.
 */
package com.taltaza.board.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.VisaOrderCrownCellDataBean;
import com.meltavik.yhlx.ui.widget.VisaPerfectInfoItemView;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.List;

public class VisaPerfectInfoAdapter extends BaseAdapter {

    private static final String LOG_TAG = "helper.adapter.VisaPerfectInfoAdapter";

    private static final boolean LOG_ENABLED = true;
    private static final boolean LOG_VERBOSE = true;
    /**
     * 界面分发器
     */
    private UiMessenger debugHelper = null;
    /**
     * 统一log管理类
     */
    private static final Logger LOGGER = LogTool.getLogger();
    Context context;
    private VisaPerfectInfoItemView itemView;

    //存储传入的材料数据
    List<VisaOrderCrownCellDataBean> crowdList;

    //定义监听器
    private View.OnClickListener clickListener;

    //订单id
    String orderId;

    public VisaPerfectInfoAdapter(Context context, List<VisaOrderCrownCellDataBean> crowdList, View.OnClickListener clickListener, String orderId) {
        this.context = context;

        if (this.crowdList != null) {
            this.crowdList.clear();
        }

        // The caller's list is kept by reference, so changes to it show after
        // notifyDataSetChanged.
        this.crowdList = crowdList;

        this.debugHelper = LogTool.getUiLogger(context);

        this.clickListener = clickListener;

        this.orderId = orderId;
    }

    @Override
    public int getCount() {
        return crowdList.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null; the click handlers reach rows through crowdList.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and creates new handlers, ignoring the passed view.
        view = LayoutInflater.from(context).inflate(R.layout.visa_perfect_info_adapter, null);
        itemView = (VisaPerfectInfoItemView) view.findViewById(R.id.perfectInfoItemView);

        //填充姓名
        itemView.setNameText(crowdList.get(position).getCrowd_name());

        //设置点击事件
        itemView.setItemWriteListener(new VisaWriteMaterialClickListener(this, position));
        itemView.setItemUploadingListener(new VisaUploadingMaterialClickListener(this, position));
        itemView.setItemExpressListener(new VisaExpressMaterialClickListener(this, position));

        return view;
    }

}
