/*
 * Prepares shared services at start: it creates the OkHttpManager singleton, creates the image
 * directory when external storage is mounted, and then logs the package name.
 */
package com.taltaza.board.engine;

import android.content.Context;

import com.taltaza.board.common.OkHttpManager;
import com.taltaza.board.util.FileUtil;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

/**
 * 应用启动时准备全局的服务, 由 MainApplication.onCreate 调用 start().
 */
public class AppEngine {

    private static final String TAG = "engine.AppEngine";
    private final Logger logger = LogTool.getLogger();
    private final Context context;

    public AppEngine(Context context) {
        // Keeps the application context so that no Activity is held, and falls back to the given
        // context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void start() {
        // 网络客户端 (带 Cookie) 在主线程建好, 回调都投递到主线程
        OkHttpManager.getInstance();
        // 头像等图片的本地目录
        if (FileUtil.isSdCardMounted()) {
            FileUtil.ensureImageDir();
        }
        logger.verbose(TAG, "start() " + context.getPackageName());
    }
}
