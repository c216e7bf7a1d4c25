/*
 * Holds what every platform's bid shares: the factory that picks a bid by platform, SDK setup on
 * the first load, a per-unit cache of loaded ad objects, and the static senders that turn each
 * event into a Unity message. A subclass does the SDK work in the abstract methods and reports
 * setup through sendInitResult.
 */
package com.games.gp.sdks.newad;

import com.games.gp.sdks.AdAPIV2;
import com.games.gp.sdks.Logger;
import com.games.gp.sdks.UnityHelper;
import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.channel.GDTBid;
import com.games.gp.sdks.ad.models.PushType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bid per ad platform. Its events go to Unity's AdAPIV2.UNITY_OBJECT_NAME, each message the
 * item's revert with the event's fields.
 */
public abstract class BaseBid {

	/**
	 * Only gdt has a bid; any other platform, Null included, gets null, so callers must check
	 * before use.
	 */
	public static BaseBid getBid(ChannelType type) {
		switch (type) {
		case gdt:
			return GDTBid.getInstance();
		default:
			return null;
		}
	}

	private boolean inited = false;
	private final Map<String, Object> cache = new HashMap<String, Object>();

	public abstract void doInitSDK(String appId, String gdtppid, String ext);

	public abstract boolean hasType(PushType type);

	public abstract void loadAd(BiddingItem ad);

	public abstract void showAd(BiddingItem ad);

	/**
	 * The SDK is initialised on the first load, with that item's app id.
	 */
	public void load(BiddingItem ad) {
		// inited is set only by sendInitResult, so a failed or not-yet-reported setup is tried
		// again on the next load.
		if (!inited) {
			doInitSDK(ad.appId, "", "");
		}
		loadAd(ad);
	}

	protected void sendInitResult(boolean success) {
		Logger.i(getClass().getSimpleName() + " init: " + success);
		inited = success;
	}

	protected void setCache(String unit, Object ad) {
		cache.put(unit, ad);
	}

	protected Object getCache(String unit) {
		return cache.get(unit);
	}

	public static void sendLoadResult(boolean success, int code, String msg, BiddingItem ad) {
		send("onLoadResult", ad, "success", success, "code", code, "msg", msg);
	}

	public static void sendPlayResult(boolean success, String msg, BiddingItem ad) {
		send("onPlayResult", ad, "success", success, "msg", msg);
	}

	public static void sendDisplayEvent(BiddingItem ad) {
		send("onDisplayEvent", ad);
	}

	public static void sendCloseEvent(BiddingItem ad) {
		send("onCloseEvent", ad);
	}

	private static void send(String method, BiddingItem ad, Object... fields) {
		try {
			// A copy of revert is built so the event fields never change the item's own revert;
			// e.g. revert {"pos":1} with success true gives {"pos":1,"success":true}.
			JSONObject message = new JSONObject(ad.revert.toString());
			// fields must come in name, value pairs.
			for (int i = 0; i < fields.length; i += 2) {
				message.put((String) fields[i], fields[i + 1]);
			}
			UnityHelper.UnitySendMessage(AdAPIV2.UNITY_OBJECT_NAME, method, message.toString());
		} catch (JSONException e) {
			Logger.e(method + ": " + e.getMessage());
		}
	}
}
