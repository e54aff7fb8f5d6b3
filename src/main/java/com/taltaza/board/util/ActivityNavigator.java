package com.taltaza.board.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转工具类。
 * The screens were written against several spellings of the same jobs, so each spelling is kept
 * here and hands on to one of three methods:
 * <ul>
 * <li>open a screen, optionally with extras: start / startActivity / open, and with a bundle
 * startWithBundle / startActivityWithBundle / startActivityWithExtras / openWithExtras;</li>
 * <li>go back to a screen already in the stack and close the current one: returnTo / backTo.</li>
 * </ul>
 * A null bundle means no extras.
 */
public class ActivityNavigator {

	private ActivityNavigator() {
	}

	/**
	 * 打开界面。A context that is not an Activity (e.g. the application) needs NEW_TASK.
	 */
	public static void startActivity(Context context, Class<?> target, Bundle extras) {
		Intent intent = new Intent(context, target);
		if (extras != null) {
			intent.putExtras(extras);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> target) {
		startActivity(context, target, null);
	}

	public static void start(Context context, Class<?> target) {
		startActivity(context, target, null);
	}

	public static void start(Context context, Class<?> target, Bundle extras) {
		startActivity(context, target, extras);
	}

	public static void open(Context context, Class<?> target) {
		startActivity(context, target, null);
	}

	public static void open(Context context, Class<?> target, Bundle extras) {
		startActivity(context, target, extras);
	}

	public static void startWithBundle(Context context, Class<?> target, Bundle extras) {
		startActivity(context, target, extras);
	}

	public static void startActivityWithBundle(Context context, Class<?> target, Bundle extras) {
		startActivity(context, target, extras);
	}

	public static void startActivityWithExtras(Context context, Class<?> target, Bundle extras) {
		startActivity(context, target, extras);
	}

	public static void openWithExtras(Context context, Class<?> target, Bundle extras) {
		startActivity(context, target, extras);
	}

	/**
	 * 返回到目标界面并关闭当前界面。If the target is already in the task, the screens above it are
	 * closed and it is brought to the front as it is (not created again); otherwise it is opened.
	 */
	public static void returnTo(Activity activity, Class<?> target, Bundle extras) {
		Intent intent = new Intent(activity, target);
		if (extras != null) {
			intent.putExtras(extras);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void backTo(Activity activity, Class<?> target, Bundle extras) {
		returnTo(activity, target, extras);
	}
}
