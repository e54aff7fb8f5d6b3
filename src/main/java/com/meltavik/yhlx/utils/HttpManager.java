/*
 * Sends GET and POST requests through one lazily created AsyncHttpClient that every call shares,
 * applying the caller's timeout before each request.
 */
package com.meltavik.yhlx.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class HttpManager {
	
	private static AsyncHttpClient httpClient;

	public static void get(String url, RequestParams params, ResponseHandler responseHandler, int timeOut) {
		init(timeOut);
		httpClient.get(url, params, responseHandler);
		
	}
	
	public static void post(String url, RequestParams params, ResponseHandler responseHandler, int timeOut) {
		init(timeOut);
		httpClient.post(url, params, responseHandler);		
	}
	
	/**
	 * Creates the client on first use. A positive timeout replaces the shared setting, so a later
	 * call with 0 keeps whatever value was last set.
	 */
	private static void init(int timeOut) {
		if (httpClient == null) {
			httpClient = new AsyncHttpClient();
		}
		if (timeOut > 0) {
			httpClient.setTimeout(timeOut);
		}
	}

}
