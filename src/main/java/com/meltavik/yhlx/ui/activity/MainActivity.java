/*
 * Hosts the main screen: a three-page ViewPager driven by a tab indicator, plus a push-service
 * manager that lives as long as the activity. onCreate sets up the push manager before binding
 * views and building the pages. onResume and onPause report page start and end to the manager, and
 * onDestroy releases it. The back key goes through a two-press exit, whose pending state sits in a
 * static flag shared by all instances.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.push.PushManager;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.ExitApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.helper.view.indicator.IndicatorController;
import com.meltavik.yhlx.helper.view.indicator.IndicatorView;
import com.meltavik.yhlx.ui.fragment.FindFragment;
import com.meltavik.yhlx.ui.fragment.TravelFragment;
import com.meltavik.yhlx.ui.fragment.UserFragment;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    private static final String TAG = "activity.MainActivity";
    private static final boolean D = true;
    private static final boolean V = true;
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger activityLogger;
    @Bind(R.id.tab_viewPager)
    public ViewPager viewPager;
    @Bind(R.id.tab_indicator)
    public IndicatorView indicator;

    public IndicatorController fragmentIndicator;
    public List<Fragment> fragments;
    /**
     * Set by the first back press and cleared by a timer two seconds later. Because it is static,
     * it is shared across instances of this activity.
     */
    static boolean isExit = false;
    private final String tag = "MainActivity";
    private PushManager serviceManager = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The manager's calls run in a fixed order, from init through connect, before the device
        // token is read and logged.
        serviceManager = new PushManager(this);
        serviceManager.init();
        serviceManager.setDebugMode(false);
        serviceManager.enable();
        serviceManager.register();
        serviceManager.start();
        serviceManager.connect();
        String token = serviceManager.getDeviceToken();
        logger.verbose(TAG, "test device_token = " + token);
        serviceManager.setLogEnabled(false);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        serviceManager.release();
        // When the activity is finishing, the process is killed after release, so nothing in it
        // outlives this activity. A recreation (rotation and the like) keeps the process.
        if (isFinishing()) {
            int currentPid = android.os.Process.myPid();
            android.os.Process.killProcess(currentPid);
        }

    }

    /**
     * Only the back key is acted on here, and the method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        serviceManager.onPageEnd(tag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        serviceManager.onPageStart(tag);
    }

    /**
     * 退出app
     */
    private void handleBackPress() {
        // For example, a press at 0 s shows the toast and schedules the reset. A second press at
        // 1.5 s finds the flag set and exits the app, while one at 2.5 s finds it cleared and
        // shows the toast again.
        if (!isExit) {
            isExit = true;
            ToastUtil.showResource(MainActivity.this, R.string.exit_if_again_click);
            // The reset runs on the Timer's own background thread, not on the main thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            ExitApplication.getInstance().exitApp();
        }
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();
        TravelFragment travelFragment = new TravelFragment();
        FindFragment travelServiceFragment = new FindFragment();
        UserFragment myCenterFragment = new UserFragment();
        fragments.add(travelFragment);
        fragments.add(travelServiceFragment);
        fragments.add(myCenterFragment);

        // The controller ties the indicator to the pager. The adapter is given this activity and
        // the support fragment manager.
        fragmentIndicator = new IndicatorController(indicator, viewPager);
        fragmentIndicator.setAdapter(new MainTabPagerAdapter(this, getSupportFragmentManager()));
        // With three pages, no page has more than two others beside it, so a limit of 3 keeps
        // every page alive once it has been created.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initData3() {

    }

    @Override
    public void initListeners() {
        activityLogger = LogTool.getUiLogger(this);
    }

}
