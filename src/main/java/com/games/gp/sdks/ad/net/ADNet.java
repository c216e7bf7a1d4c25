/*
 * Posts one ad result as JSON to the ad server through Support.post2, using the single shared
 * instance, and logs the parameters with the server's answer, which is "" where the request
 * failed.
 */
package com.games.gp.sdks.ad.net;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.models.PushType;
import com.support.utils.Support;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports ad results to the ad server, on the host of the ad config.
 */
public class ADNet {

	private static final ADNet Instance = new ADNet();

	public static ADNet getInstance() {
		return Instance;
	}

	public void SendAdResult(String channel, PushType type, int pos, String msg, String unit) {
		JSONObject params = new JSONObject();
		try {
			params.put("channel", channel);
			// The type is sent as its number, the same value PushType.Parse maps back.
			params.put("type", type.value);
			params.put("pos", pos);
			params.put("msg", msg);
			params.put("unit", unit);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String result = Support.post2("http://api.adconfig.example/biddingad/sendAdResult", params);
		Logger.i("SendAdResult " + params + " => " + result);
	}
}
