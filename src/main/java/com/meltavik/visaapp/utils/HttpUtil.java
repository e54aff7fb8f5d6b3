/*
 * Builds a form-encoded body from a map and posts it with HttpURLConnection. The response body is
 * returned only for HTTP 200.
 */
package com.meltavik.visaapp.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 同步的表单 POST，在子线程里调用（ListUtills 与各页面的线程 / AsyncTask）。
 */
public class HttpUtil {

	/**
	 * Applied separately to connecting and to reading, so a slow call can take longer than ten
	 * seconds in total.
	 */
	private static final int TIMEOUT = 10 * 1000;

	/**
	 * 以 application/x-www-form-urlencoded（UTF-8）提交 rawParams，值为 null 的参数按空串提交。
	 *
	 * @return 服务器返回 200 时的响应文本，其他状态码返回 null
	 * @throws Exception 连接或读写失败
	 */
	public static String postRequest(String url, Map<String, String> rawParams) throws Exception {
		StringBuilder body = new StringBuilder();
		if (rawParams != null) {
			// Pairs follow the map's iteration order. For example, {a="x y", b=null} gives
			// a=x+y&b=, since URLEncoder turns spaces into plus signs.
			for (Map.Entry<String, String> entry : rawParams.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				String value = entry.getValue() == null ? "" : entry.getValue();
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
		}
		// A null or empty map leaves the body empty, but the POST is still sent.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any other status returns null before the response stream is read; a 200 with an
			// empty body returns an empty string instead.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] bytes = new byte[4096];
			int n;
			while ((n = in.read(bytes)) != -1) {
				buffer.write(bytes, 0, n);
			}
			in.close();
			return buffer.toString("UTF-8");
		} finally {
			// Runs on every exit, including the null return and any thrown exception.
			conn.disconnect();
		}
	}
}
