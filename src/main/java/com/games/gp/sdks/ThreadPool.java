package com.games.gp.sdks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one executor for network work; a single thread keeps the requests in the order Unity made them.
 */
public class ThreadPool {

	private static final ExecutorService pool = Executors.newSingleThreadExecutor();

	public static ExecutorService getThreadPool() {
		return pool;
	}
}
