/*
 * Lists the insurance options for the pop-up picker, one row per option, showing its name and its
 * price.
 */
package com.taltaza.board.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.List;

public class VisaDetailInsurePopAdapter extends BaseAdapter {

    private static final String LOG_TAG = "helper.adapter.VisaDetailItemInsurePopDialogAdapter";
    private static final boolean LOG_ENABLED = true;
    private static final Logger LOGGER = LogTool.getLogger();

    private List<VisaDetailDataInsureInfoBean> insureList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Both views are overwritten on each getView call and only hold the last row built.
     */
    private TextView nameView, priceView;

    public VisaDetailInsurePopAdapter(Context context, List<VisaDetailDataInsureInfoBean> insureList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.insureList = insureList;
        LOGGER.verbose(LOG_ENABLED, LOG_TAG, "insureList=" + insureList);


    }

    @Override
    public int getCount() {
        return insureList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position number itself, not the insurance entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.visa_detail_item_insure_pop_dialog_adapter_item, null);
        nameView = (TextView) view.findViewById(R.id.insureDialogName);
        priceView = (TextView) view.findViewById(R.id.insureDialogPrice);

        nameView.setText(insureList.get(position).getInsure_name());
        // The price is formatted with the visa_RMB_num string resource, the same format the crowd
        // rows use for the chosen insurance.
        priceView.setText(context.getString(R.string.visa_RMB_num, insureList.get(position).getInsure_price()));
        return view;
    }
}
