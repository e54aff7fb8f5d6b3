/*
 * Sets up the application at launch and acts as the shared holder for per-process state. onCreate
 * configures the image loader, publishes this object as the static instance, creates the
 * preference storage and starts the engine, and then builds the database and its user table. Other
 * code reads session values, storage and the database through getInstance. The user token and id
 * come from the current user record in UserInfoHelper, not from fields kept here.
 */
package com.meltavik.yhlx.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.taltaza.board.common.UserInfoHelper;
import com.taltaza.board.util.PreferenceHelper;
import com.taltaza.board.engine.AppEngine;
import com.taltaza.board.db.Database;
import com.taltaza.board.db.DatabaseHelper;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.meltavik.yhlx.bean.UserInfoDataBean;

public class MainApplication extends Application {

	private Activity currentActivity = null;

	public Database database; // 创建DataBase对象
	public DatabaseHelper dbHelper; // 创建DataBaseHelper对象

	private AppEngine engine;
	private String sessionKey;
	private String deviceId = "";
	private String nickname = "";
	private PreferenceHelper storage;

	public static MainApplication instance;
	public static final String APP_NAME = "yhlx";

	/**
	 * 初始化ImageLoader
	 */
	public static void initImageLoader(Context context) {
		// Queued loads run newest-request-first (LIFO), so recently requested images are served
		// before older ones, and memory keeps only one cached size per image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

		ImageLoader.getInstance().init(config);
	}

	public static synchronized MainApplication getInstance() {
		// Returns null until onCreate has run.
		return instance;
	}

	/**
	 * 初始化Managers
	 */
	private void initManagers() {

		this.storage = new PreferenceHelper(this, APP_NAME);
		this.engine = new AppEngine(this);
		engine.start();
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
	}

	/**
	 * 初始化数据库
	 */
	private void initDatabase() {
		String dbName = "yhlv.db";
		dbHelper = new DatabaseHelper(this);
		dbHelper.setDbName(dbName);
		database = Database.create(dbHelper);

		try {
			// A failure while creating the user table is only logged, so startup still completes.
			database.createTable(UserInfoDataBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDatabase(Database database) {
		this.database = database;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getDeviceIdValue() {
		return deviceId;
	}

	public String getNickname() {
		return nickname;
	}

	public synchronized PreferenceHelper getStorage() {
		// Lazy creation covers calls made before initManagers has run, and the synchronized method
		// makes concurrent first calls share one helper.
		if (storage == null)
			storage = new PreferenceHelper(this, APP_NAME);

		return storage;
	}

	public Database getDatabase() {
		return database;
	}

	public String getToken() {
		UserInfoDataBean userInfo = UserInfoHelper.getInstance().getUserData2();
		// Yields null when no user record is stored.
		return userInfo == null ? null : userInfo.getToken();
	}

	public UserInfoDataBean getUserInfo() {
		return UserInfoHelper.getInstance().getUserData2();
	}

	public String getUserIdValue() {
		UserInfoDataBean userInfo = UserInfoHelper.getInstance().getUserData2();
		return userInfo == null ? null : userInfo.getId();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
		// The instance is set before initManagers and initDatabase, so anything they call that
		// uses getInstance receives this object rather than null.
		instance = this;
		initManagers();
		initDatabase();

	}

}
