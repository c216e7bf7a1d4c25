/*
 * Sends a JSON body by HTTP POST with ten-second connect and read timeouts, and reads the whole
 * answer as UTF-8.
 */
package com.support.utils;

import com.games.gp.sdks.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class Support {

	/**
	 * POSTs the JSON and returns the answer's body; "" where the request fails.
	 */
	public static String post2(String url, JSONObject params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(params.toString().getBytes(StandardCharsets.UTF_8));
			}
			// getInputStream throws for an error status such as 404, so such answers also come
			// back as "".
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
				return new String(body.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			Logger.e("post2 " + url + " failed: " + e);
			return "";
		} finally {
			// conn stays null if the URL fails to open, so disconnect runs only for a made
			// connection.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
