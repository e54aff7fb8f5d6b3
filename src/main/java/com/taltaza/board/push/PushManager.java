/*
 * Wraps the Umeng push agent and the analytics and update agents behind one object tied to a
 * Context. enable() turns push on only if the switch that SettingActivity stores allows it;
 * enablePush() turns it on regardless, and disablePush() turns it off. onPageStart and onPageEnd
 * are called in pairs with the same page name. The user id is added as a push alias on login and
 * removed on logout.
 */
package com.taltaza.board.push;

import android.content.Context;

import com.taltaza.board.handler.UmengAddOrDeleteAliasTask;
import com.taltaza.board.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

/**
 * 友盟推送、统计和更新的统一入口.
 */
public class PushManager {

    private static final String TAG = "push.PushManager";
    /** 推送别名的类型：别名为用户 id */
    private static final String ALIAS_TYPE = "user_id";
    /** SettingActivity 保存推送开关的位置 */
    private static final String SETTING_PREFS = "settingSharedPreferences";
    private static final String PUSH_ON_OFF_KEY = "pushOnOffKey";

    private final Logger logger = LogTool.getLogger();
    private final Context context;
    private final PushAgent pushAgent;
    /**
     * Only affects the log lines written by enablePush and disablePush.
     */
    private boolean logEnabled = true;

    public PushManager(Context context) {
        this.context = context;
        this.pushAgent = PushAgent.getInstance(context);
    }

    /**
     * 统计应用启动, 每个页面创建时调用.
     */
    public void init() {
        pushAgent.onAppStart();
    }

    public void setDebugMode(boolean debugMode) {
        pushAgent.setDebugMode(debugMode);
        MobclickAgent.setDebugMode(debugMode);
    }

    /**
     * 打开推送; 用户在设置里关掉了推送时不打开.
     */
    public void enable() {
        // The preference is read on every call, so a switch changed in settings takes effect at
        // the next enable(); a switch that was never saved counts as on.
        if (new PreferenceHelper(context, SETTING_PREFS).getBoolean(PUSH_ON_OFF_KEY, true)) {
            pushAgent.enable();
        }
    }

    /**
     * 向推送服务登记本机, 之后可取得 device token.
     */
    public void register() {
        pushAgent.register();
    }

    /**
     * 开始统计 (读取在线参数).
     */
    public void start() {
        MobclickAgent.updateOnlineConfig(context);
    }

    /**
     * 启动时自动检查更新.
     */
    public void connect() {
        UmengUpdateAgent.update(context);
    }

    public String getDeviceToken() {
        return pushAgent.getRegistrationId();
    }

    /**
     * 是否输出本类的日志.
     */
    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    /**
     * 进程结束前调用, 让统计保存数据.
     */
    public void release() {
        MobclickAgent.onKillProcess(context);
    }

    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    public void enablePush() {
        pushAgent.enable();
        logger.verbose(logEnabled, TAG, "enablePush()");
    }

    public void disablePush() {
        pushAgent.disable();
        logger.verbose(logEnabled, TAG, "disablePush()");
    }

    /**
     * 用户在设置里点“检查更新”.
     */
    public void checkUpdate() {
        UmengUpdateAgent.forceUpdate(context);
    }

    /**
     * 用户登录或资料更新: 以用户 id 为别名, 推送可按用户发送.
     */
    public void onUserUpdated(String userId) {
        // A new task is made for each call; it receives the user id first and the alias type
        // second.
        new UmengAddOrDeleteAliasTask(pushAgent, true).execute(userId, ALIAS_TYPE);
    }

    /**
     * 用户退出登录: 删除别名.
     */
    public void onUserRemoved(String userId) {
        new UmengAddOrDeleteAliasTask(pushAgent, false).execute(userId, ALIAS_TYPE);
    }
}
