/*
 * Keeps a process-wide list of activities so that all of them can be closed at once. addActivity
 * prunes entries that are already finishing before it appends, exitApp finishes every tracked
 * activity and then ends the process, and finishFirstActivity finishes the oldest entry still
 * held.
 */
package com.meltavik.yhlx.app;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 用来结束所有activity
 * 
 */
public class ExitApplication extends Application {

	private List<Activity> activities = new LinkedList<Activity>();

	private static ExitApplication instance;

	private ExitApplication() {
	}

	// 单例模式中获取唯一的ExitApplication实例
	public static ExitApplication getInstance() {
		if (null == instance) {
			instance = new ExitApplication();
		}
		return instance;

	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		// Dropping activities that are already finishing keeps the list from growing with closed
		// screens, so index 0 remains the oldest live activity.
		Iterator<Activity> iterator = activities.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isFinishing()) {
				iterator.remove();
			}
		}
		activities.add(activity);
	}

	// 遍历所有Activity并finish
	public void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		System.exit(0);
	}
	// 关闭最先添加的Activity
	public void finishFirstActivity() {
		Activity activity = activities.get(0);
		activity.finish();
	}
	

}
