/*
 * Binds one switch row: a checkbox set from the bean, a two-line text with separately sized title
 * and summary, and an underline removed on the last row. Each bind also passes the bean to the
 * activity's handleOnOffBean and attaches a fresh SettingHeadCheckListener for that bean.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.taltaza.board.common.ViewFinder;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.SettingBean.SettingOnOffBean;

class SettingOnOffAdapter extends HolderAdapter<SettingOnOffBean> {

    final SettingActivity activity;

    SettingOnOffAdapter(SettingActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, SettingOnOffBean item) {
        View convertView = holder.getConvertView();
        TextView settingHeadTv = ViewFinder.findView(convertView, R.id.settingHeadTv);
        CheckBox settingHeadCb = ViewFinder.findView(convertView, R.id.settingHeadCb);
        View settingHeadUnderline = ViewFinder.findView(convertView, R.id.settingHeadUnderline);
        // Restoring the checked state here cannot trigger the click listener, since setChecked
        // does not raise click events.
        settingHeadCb.setChecked(item.isOn());
        // This runs on every bind, so scrolling a row back into view calls it again for the same
        // bean.
        activity.handleOnOffBean(item);
        // A new listener per bind ties a reused checkbox to the current row's bean.
        settingHeadCb.setOnClickListener(new SettingHeadCheckListener(activity, item));
        String fullText = item.getTitle() + "\n" + item.getSummary();

        Spannable span = new SpannableString(fullText);
        span.setSpan(new AbsoluteSizeSpan((int) activity.item_title_textsize), 0, item.getTitle().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The summary span covers the last summary-length characters. For example, title "Push"
        // and summary "Alerts" give an 11-character text with sizes on 0..4 and 5..11, leaving the
        // newline at 4 unstyled.
        span.setSpan(new AbsoluteSizeSpan((int) activity.item_content_textsize), fullText.length() - item.getSummary().length(), fullText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        settingHeadTv.setText(span);

        if (item.isLast()) {
            settingHeadUnderline.setVisibility(View.GONE);
        } else {
            settingHeadUnderline.setVisibility(View.VISIBLE);
        }
    }

}
