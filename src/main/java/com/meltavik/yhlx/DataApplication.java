/*
 * Sets up process-wide state when the app starts. It configures the shared image loader with a
 * memory and disk cache. It resets static holders that screens read and write to pass ids, lists
 * and a progress dialog between each other. It also installs a crash handler: on any uncaught
 * exception, the handler appends the stack trace to a log file on external storage and then kills
 * the process.
 */
package com.meltavik.yhlx;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.meltavik.visaapp.info.CourtyInfo;
import com.meltavik.visaapp.info.DistrictlistInfo;
import com.meltavik.visaapp.info.InfoMationInfo;
import com.meltavik.yhlx.weight.Configure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataApplication extends Application {
	/**
	 * Static, so every screen in the process shares one instance; onCreate assigns a fresh
	 * instance again at startup.
	 */
	public static InfoMationInfo mationInfo = new InfoMationInfo();

	public static String personNym = null;
	public static int position = 0;
	public static String vname; // 全程vname
	public static ProgressDialog dialog; // 常用提示对话框
	public static String ConuryId; // 在关签证中国家的Id
	public static String visaId;

	public static List<DistrictlistInfo> LingQuList = new ArrayList<DistrictlistInfo>();

	private ArrayList<Activity> list = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs before any activity starts, because ImageLoader must be configured through init
		// before it is first used to load images.
		initImageLoader();
		LingQuList = new ArrayList<DistrictlistInfo>();
		// Built with the application context and kept in a static field so any screen can reach
		// the same dialog object.
		dialog = new ProgressDialog(getApplicationContext());
		mationInfo = new InfoMationInfo();
		// Becomes the default handler for all threads, so a crash on any thread is logged to file
		// and then ends the whole process, not only that thread.
		Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {

			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// The log is written first because exit() kills the process at once and nothing
				// after it runs.
				writeErrorLog(ex);
				exit();
			}
		};
		// 将handler传递给系统，处理crash意外情况
		Thread.setDefaultUncaughtExceptionHandler(handler);

	}

	/**
	 * 将崩溃的堆栈信息追加写入日志文件
	 * 
	 * @param ex
	 */
	protected void writeErrorLog(Throwable ex) {
		// Stays null if capturing the trace fails.
		String info = null;
		ByteArrayOutputStream baos = null;
		PrintStream printStream = null;
		// The stack trace is printed into an in-memory buffer so it can become one string for both
		// logcat and the file.
		try {
			baos = new ByteArrayOutputStream();
			printStream = new PrintStream(baos);
			ex.printStackTrace(printStream);
			byte[] data = baos.toByteArray();
			// Decoded with the platform default charset.
			info = new String(data);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (printStream != null) {
					printStream.close();
				}
				if (baos != null) {
					baos.close();
				}
			} catch (Exception ex222) {
				ex222.printStackTrace();
			}
		}

		Log.d("example", "崩溃信息\n" + info);

		// mkdirs creates each missing parent folder; if it cannot, opening the file below throws
		// FileNotFoundException, which is caught and printed.
		File dir = new File(LOG_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, LOG_NAME);
		FileOutputStream fileOutputStream = null;
		try {
			// Opened in append mode, so several crashes in one process add to the same file
			// instead of overwriting it.
			fileOutputStream = new FileOutputStream(file, true);
			fileOutputStream.write(info.getBytes());
			fileOutputStream.close();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * External storage root plus a fixed sellingApp/log/ subfolder, evaluated once when the class
	 * loads.
	 */
	private static final String LOG_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/sellingApp/log/";
	/**
	 * Computed once at class load, so every crash log written during this run goes into one file
	 * named after the time the class was loaded, plus .txt.
	 */
	private static final String LOG_NAME = getCurrentDateString() + ".txt";

	private static String getCurrentDateString() {
		// hh gives the hour on a 1–12 clock with no AM/PM marker, and dashes replace colons so the
		// result can be used as a file name.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss");
		Date nowDate = new Date();
		String date = sdf.format(nowDate);
		return date;
	}

	public void exit() {
		// Lets the analytics agent save its session data before the process dies, so this call
		// must come before killProcess.
		MobclickAgent.onKillProcess(this);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void initImageLoader() {
		// The disk cache folder comes from Configure.ICONATH and is created if missing.
		File cacheDir = new File(Configure.ICONATH);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// Default options used when a display call passes none: images are cached both in memory
		// and on disk.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).build();

		// The memory cache keeps one size per image URI. The disk cache has no size limit and
		// stores images at most 480 by 800 as PNG.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.denyCacheImageMultipleSizesInMemory()
				.discCache(new UnlimitedDiscCache(cacheDir))
				.discCacheExtraOptions(480, 800, Bitmap.CompressFormat.PNG, 30, null)
				.defaultDisplayImageOptions(defaultOptions).build();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * These static holders carry ids and a country list between screens. They stay set until
	 * overwritten and are lost when the process dies.
	 */
	private static String putEditOrderId;

	public static String getPutEditOrderId() {
		return putEditOrderId;
	}

	public static void setPutEditOrderId(String putEditOrderId) {
		DataApplication.putEditOrderId = putEditOrderId;
	}

	private static String readId;

	public static String getReadId() {
		return readId;
	}

	public static void setReadId(String readId) {
		DataApplication.readId = readId;
	}

	private static List<CourtyInfo> counterList;

	public static List<CourtyInfo> getCounterList() {
		return counterList;
	}

	public static void setCounterList(List<CourtyInfo> counterList) {
		DataApplication.counterList = counterList;
	}

	public static String getVisaId() {
		return visaId;
	}

	public static void setVisaId(String visaId) {
		DataApplication.visaId = visaId;
	}

	public static String getConuryId() {
		return ConuryId;
	}

	public static void setConuryId(String conuryId) {
		ConuryId = conuryId;
	}

	
}
