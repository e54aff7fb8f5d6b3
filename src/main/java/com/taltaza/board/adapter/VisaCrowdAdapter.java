/*
 * Adapter for visa crowd rows, each with adult and insurance counters, an insurance plan picker
 * and a link to required materials. The listeners it attaches to each row change the crowd beans
 * in place and call back into updateTotal, which prices every row and hands the rounded total to
 * the summary listener. setSummaryListener must therefore run before any counter is clicked.
 */
package com.taltaza.board.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;
import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.ui.widget.PopDialogButton;

import java.util.ArrayList;
import java.util.List;

public class VisaCrowdAdapter extends BaseAdapter {
    /**
     * Package-visible, and the per-row listeners read and change these beans directly.
     */
    List<VisaDetailDataCrowdInfoBean> crowds = new ArrayList<VisaDetailDataCrowdInfoBean>();
    Context context;
    /**
     * Overwritten on every getView call, so it holds the count view of the most recently built
     * row, not of a particular crowd.
     */
    TextView adultCountView;
    private TextView insuranceCountView;
    private VisaTotalCallback summaryListener;

    public VisaCrowdAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Sums adults times unit price for every row, plus insurance count times plan price where a
     * plan is chosen; e.g. 2 adults at 199.5 and 1 insurance at 30.25 give 429.25. Without a plan
     * the insurance count is ignored.
     */
    final void updateTotal() {
        float total = 0;
        for (int i = 0; i < crowds.size(); i++) {
            VisaDetailDataCrowdInfoBean crow = crowds.get(i);
            if (crow.getCurrentInsureInfoBean() != null) {
                total += crow.adult_count * Float.valueOf(crow.getEac_price());
                total += crow.insurance_count * Float.valueOf(crow.getCurrentInsureInfoBean().getInsure_price());
            } else {
                total += crow.adult_count * Float.valueOf(crow.getEac_price());
            }
        }
        // Rounds to two decimals: 12.3456 becomes 1234.56, rounds to 1235, then 12.35.
        total = Math.round(total * 100) / (float) 100;
        // Throws if no summary listener was set.
        summaryListener.onTotalChanged(total, crowds);
    }

    public void setSummaryListener(VisaTotalCallback listener) {
        this.summaryListener = listener;
    }

    /**
     * Copies the given beans into the adapter's own list; the bean objects themselves stay shared
     * with the caller.
     */
    public void setCrowds(List<VisaDetailDataCrowdInfoBean> crowds) {
        this.crowds.clear();
        this.crowds.addAll(crowds);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return crowds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call, ignoring convertView, and builds fresh listeners
        // holding this row's position.
        View view = LayoutInflater.from(context).inflate(R.layout.visa_info_item, null);

        TextView adultTV = (TextView) ViewFinder.findView(view, R.id.adult_tv);
        ImageView adultSubBtn = (ImageView) ViewFinder.findView(view, R.id.adult_sub_btn);
        adultCountView = (TextView) ViewFinder.findView(view, R.id.adult_count_tv);
        ImageView adultAddBtn = (ImageView) ViewFinder.findView(view, R.id.adult_add_btn);
        TextView payTV = (TextView) ViewFinder.findView(view, R.id.pay_tv);

        ImageView insuranceSubBtn = (ImageView) ViewFinder.findView(view, R.id.insurance_sub_btn);
        insuranceCountView = (TextView) ViewFinder.findView(view, R.id.insurance_count_tv);
        ImageView insuranceAddBtn = (ImageView) ViewFinder.findView(view, R.id.insurance_add_btn);
        TextView insuranceCityTV = (TextView) ViewFinder.findView(view, R.id.insurance_price_tv);
        RelativeLayout resRL = (RelativeLayout) ViewFinder.findView(view, R.id.res_rl);


        VisaDetailDataCrowdInfoBean crow = crowds.get(position);
        adultSubBtn.setOnClickListener(new AdultSubClickListener(this, position));
        adultAddBtn.setOnClickListener(new AdultAddClickListener(this, position));
        insuranceSubBtn.setOnClickListener(new InsuranceSubClickListener(this, position));
        insuranceAddBtn.setOnClickListener(new InsuranceAddClickListener(this, position));
        // The materials listener captures the bean itself rather than the position.
        resRL.setOnClickListener(new VisaMaterialClickListener(this, crow));

        adultCountView.setText("" + crow.adult_count);
        insuranceCountView.setText("" + crow.insurance_count);
        adultTV.setText(crow.getCrowd_name());
        payTV.setText(Html.fromHtml("单价 : <font color=#fe7418>¥" + crow.getEac_price() + "</font>"));

        //选择保险的POP列表
        final PopDialogButton btn = (PopDialogButton) ViewFinder.findView(view, R.id.InsurePopDialogBtn);
        VisaDetailDataInsureInfoBean insure = crowds.get(position).getCurrentInsureInfoBean();
        List<VisaDetailDataInsureInfoBean> insureList = crowds.get(position).getInsure_info();
        // Without a chosen plan the insurance section is made invisible, keeping its space, while
        // the picker still receives the plan list.
        if (insure != null) {
            btn.textView.setText(insure.getInsure_name());
            insuranceCityTV.setText(Html.fromHtml("单价 : <font color=#fe7418>¥" + insure.getInsure_price() + "</font>"));
        } else {
            LinearLayout insuranceDetailView = (LinearLayout) ViewFinder.findView(view, R.id.insurance_ll);
            insuranceDetailView.setVisibility(View.INVISIBLE);
        }
        btn.setOnSelectInsureChange(new InsureSelectListener(this, position));
        btn.setInsureList(insureList);

        return view;
    }

}
