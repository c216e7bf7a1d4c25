package com.games.gp.sdks.ad.channel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide store of loaded ad objects, shared by the bids and the ad screens.
 */
public class Redis {

	private static final Map<String, Object> store = Collections.synchronizedMap(new HashMap<String, Object>());

	public static void setKey(String key, Object value) {
		store.put(key, value);
	}

	public static Object getKey(String key) {
		return store.get(key);
	}
}
