/*
 * A lazily created, synchronized singleton holding a fixed pool of three threads.
 */
package com.meltavik.visaapp.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池：网络请求等耗时任务交给它在后台执行。
 */
public class ThreadPoolManager {

	private static final int POOL_SIZE = 3;
	private static ThreadPoolManager instance;

	private final ExecutorService pool = Executors.newFixedThreadPool(POOL_SIZE);

	private ThreadPoolManager() {
	}

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	/** 加入一个任务，按提交顺序由池中的线程执行 */
	public void addTask(Runnable task) {
		// At most three tasks run at once and later ones wait in the queue, so tasks may finish in
		// a different order than they were added.
		pool.execute(task);
	}
}
