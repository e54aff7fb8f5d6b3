/*
 * Builds a settings screen from two lists held in a locally built SettingBean. The head list shows
 * on/off switches and starts with a single push-notification switch read from preferences. The
 * main list shows info rows for feedback and version/update, and a footer holds a logout button.
 * onCreate fixes the order: preferences, bean and PushManager are created first, then the head
 * list and footer, then the main list and its listeners, and finally the info rows are loaded. Row
 * taps are dispatched by each bean's flag. The push switch is applied to PushManager and saved,
 * while fast repeated taps on the update row show a build-info dialog instead of checking for
 * updates.
 */
package com.meltavik.yhlx.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.push.PushManager;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.AppInfo;
import com.taltaza.board.util.PreferenceHelper;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.SettingBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @Bind(R.id.settingTopBar)
    TopBarLayout settingTopBar;
    @Bind(R.id.headLV)
    ListView headLV;
    @Bind(R.id.settingLV)
    ListView settingLV;

    @BindDimen(R.dimen.mine_item_title_textsize)
    float item_title_textsize;
    @BindDimen(R.dimen.mine_item_content_textsize)
    float item_content_textsize;

    @BindString(R.string.setting_advice_feedback)
    String adviceFeedback;
    @BindString(R.string.setting_connect_us)
    String connectUs;
    @BindString(R.string.setting_version_info)
    String versionInfo;
    @BindString(R.string.setting)
    String setting;
    @BindString(R.string.confirm)
    String confirm;
    @BindString(R.string.cancle)
    String cancle;
    @BindString(R.string.setting_check_update)
    String check_update;
    @BindString(R.string.is_sure_logout)
    String sureLogout;
    @BindString(R.string.receive_push_title)
    String receive_push_title;
    @BindString(R.string.receive_push_summary)
    String receive_push_summary;

    private UiMessenger contextLogger;
    private PreferenceHelper preferences;
    private HolderAdapter<SettingBean.SettingInfoBean> infoAdapter;
    private SettingBean settingBean;
    private View footerView;
    Button logoutButton;
    private PushManager pushManager;

    private static final String TAG = "activity.SettingActivity";
    private static final Logger logger = LogTool.getLogger();

    /**
     * Row flags that tie each bean to its action: feedback is 0, check update is 1 and push switch
     * is 2.
     */
    private static final int FLAG_FEEDBACK = 0;
    private static final int FLAG_CHECK_UPDATE = FLAG_FEEDBACK + 1;
    private static final int FLAG_PUSH_SWITCH = FLAG_CHECK_UPDATE + 1;

    private static final boolean ENABLE_DEBUG = true;
    private static final boolean ALWAYS_ENABLED = true;

    /**
     * Shared tap state for buildDebugInfo: the number of quick consecutive taps and the time of
     * the last tap in milliseconds.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    private AlertDialog.Builder withConfirmButton(AlertDialog.Builder builder) {
        return builder.setPositiveButton(confirm, new SettingConfirmClickListener(this));
    }

    private AlertDialog.Builder withCancelButton(AlertDialog.Builder builder) {
        return builder.setNegativeButton(cancle, new SettingCancelClickListener(this));
    }

    /**
     * Does nothing if the bean or its info list is missing. The position indexes the info list
     * directly, and flags other than feedback and check update are ignored.
     */
    private void onSettingItemClick(int position) {
        logger.verbose(ENABLE_DEBUG, TAG, "settingLvOnItemClickAction() position = " + position);
        if (settingBean == null || settingBean.getInfoList() == null) {
            return;
        }
        switch (settingBean.getInfoList().get(position).getFlag()) {
            case FLAG_FEEDBACK:
                openAdviceFeedback();
                break;
            case FLAG_CHECK_UPDATE:
                checkUpdate();
                break;
        }
    }

    /**
     * Only the push-switch flag has an effect; beans with any other flag are ignored.
     */
    void handleOnOffBean(SettingBean.SettingOnOffBean bean) {
        switch (bean.getFlag()) {
            case FLAG_PUSH_SWITCH:
                setPushEnabled(bean.isOn());
                break;
        }
    }

    /**
     * The new state is applied to PushManager first and then saved under "pushOnOffKey". That same
     * key is read back when buildOnOffList runs.
     */
    void setPushEnabled(boolean enabled) {
        updatePushState(enabled);
        preferences.putBoolean("pushOnOffKey", enabled);
    }

    private void updatePushState(boolean enabled) {
        if (enabled) {
            pushManager.enablePush();
        } else {
            pushManager.disablePush();
        }
    }

    /**
     * Needs settingBean, so initListeners must run first. replaceAll puts the switch beans into
     * the new adapter.
     */
    private void initHeadView() {
        HolderAdapter<SettingBean.SettingOnOffBean> onOffAdapter = new SettingOnOffAdapter(this,
                this, R.layout.item_setting_headview_onoff);
        headLV.setAdapter(onOffAdapter);
        onOffAdapter.replaceAll(settingBean.getOnOffList());
    }

    /**
     * The footer must exist before initViews adds it to the list and before initData3 sets its
     * click listener. With no token the logout button is hidden.
     */
    private void initFooterView() {
        footerView = ViewUtils.inflate(this, R.layout.setting_footer_operator);
        logoutButton = (Button) footerView.findViewById(R.id.settingLogout);
        if (MainApplication.getInstance().getToken() == null) {
            logoutButton.setVisibility(View.GONE);
        }
    }

    private List<SettingBean.SettingOnOffBean> buildOnOffList() {
        List<SettingBean.SettingOnOffBean> list = new ArrayList<>();
        list.add(new SettingBean.SettingOnOffBean(FLAG_PUSH_SWITCH, receive_push_title,
                receive_push_summary, preferences.getBoolean("pushOnOffKey", true), true));
        return list;
    }

    private List<SettingBean.SettingInfoBean> buildInfoList() {
        List<SettingBean.SettingInfoBean> list = new ArrayList<>();

        SettingBean.SettingInfoBean adviceFeedbackInfo = new SettingBean.SettingInfoBean(FLAG_FEEDBACK, adviceFeedback);
        // This local variable hides the versionInfo field. It holds the current version name
        // formatted into a resource string and is used as the row's second text.
        String versionInfo = getResources().getString(R.string.current_version, AppInfo.getVersionName(context));
        SettingBean.SettingInfoBean versionInfoInfo = new SettingBean.SettingInfoBean(FLAG_CHECK_UPDATE, check_update, versionInfo, true, true);
        list.add(adviceFeedbackInfo);
        list.add(versionInfoInfo);
        logger.debug(TAG, "initInfoBeanData() list = " + list);
        return list;
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(sureLogout);
        withConfirmButton(builder);
        withCancelButton(builder).create().show();
    }

    private void openAdviceFeedback() {
        ActivityNavigator.open(this, AdviceFeedbackActivity.class);
    }

    private void checkUpdate() {
        if(!showDebugInfoIfNeeded()) {
            pushManager.checkUpdate();
        }
    }

    /**
     * A tap within 1000 ms of the previous one adds one to the count, and a slower tap resets it
     * to 0. Because the first tap always resets to 0, the eighth quick tap in a row reaches 7. It
     * then resets both counters and returns the build text; any other tap returns null.
     */
    private String buildDebugInfo() {
        long curentTm = System.currentTimeMillis();
        if (curentTm - lastClickTime <= 1000) {
            clickCount += 1;
        } else {
            clickCount = 0;
        }
        lastClickTime = curentTm;

        if (clickCount >= 7) {
            clickCount = 0;
            lastClickTime = 0;
            return "BaseUrl = " + ApiUrls.getBaseUrl()
                    + "\nversonCode = " + AppInfo.getVersionCode(this)
                    + "\nversonName = " + AppInfo.getVersionName(context)
                    + "\nDebug = false"
                    + "\nbuild time = " + AppInfo.getBuildTime(this);
        }
        return null;
    }

    /**
     * Returns true only when the dialog was shown, so checkUpdate skips the update check for that
     * tap.
     */
    public boolean showDebugInfoIfNeeded() {
        String debugInfo = buildDebugInfo();
        if (debugInfo == null) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(versionInfo)
                .setMessage(debugInfo);
        builder.setPositiveButton(confirm, new SettingDismissClickListener(this));
        builder.create().show();
        return true;
    }

    @Override
    public void initViews() {
        settingTopBar.setText(setting);
        // The footer is added before the adapter is set.
        settingLV.addFooterView(footerView);
        infoAdapter = new SettingAdapter(this, this, R.layout.item_setting_info);
        settingLV.setAdapter(infoAdapter);
    }

    @Override
    public void initData3() {
        logoutButton.setOnClickListener(this);
        settingLV.setOnItemClickListener(this);
    }

    @Override
    public void initListeners() {
        preferences = new PreferenceHelper(this, "settingSharedPreferences");
        contextLogger = LogTool.getUiLogger(context);

        settingBean = new SettingBean(buildOnOffList(), buildInfoList());

        pushManager = new PushManager(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the logout button is handled here, and it opens the confirm/cancel dialog.
        switch (v.getId()) {
            case R.id.settingLogout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);

        // initListeners runs first because the head list, the info rows and the update check all
        // use the bean, preferences and PushManager it creates.
        initListeners();
        initHeadView();
        initFooterView();
        initViews();
        initData3();
        // The info rows are loaded last, once the adapter exists and the list's listeners are set.
        infoAdapter.replaceAll(settingBean.getInfoList());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are routed by the id of the list they came from, and only the main settings list is
        // handled.
        switch (parent.getId()) {
            case R.id.settingLV:
                onSettingItemClick(position);
                break;
        }
    }
}
