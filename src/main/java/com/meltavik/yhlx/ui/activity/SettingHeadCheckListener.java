/*
 * Handles clicks on the settings header checkbox. When the view is settingHeadCb and the bound
 * SettingOnOffBean has flag 2, the checkbox's new checked state goes to activity.setPushEnabled.
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.SettingBean;

class SettingHeadCheckListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingBean.SettingOnOffBean onOffBean;

    public SettingHeadCheckListener(SettingActivity activity, SettingBean.SettingOnOffBean onOffBean) {
        this.activity = activity;
        this.onOffBean = onOffBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingHeadCb:
                // Flags other than 2 are ignored, and so are clicks from any other view id.
                switch (onOffBean.getFlag()) {
                    case 2:
                        activity.setPushEnabled(((CheckBox) v).isChecked());
                        break;
                }

                break;
            default:
                break;
        }
    }
}
