package com.games.gp.sdks.newad;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.models.PushType;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad item as Unity passes it: {"plat":"gdt","type":3,"appId":"...","appUnit":"...","revert":{...}}.
 * revert is handed back to Unity with every event of the item.
 */
public class BiddingItem implements Serializable {

	public ChannelType plat = ChannelType.Null;
	public PushType type = PushType.Null;
	public String appId = "";
	public String appUnit = "";
	public JSONObject revert = new JSONObject();

	/**
	 * JSON that doesn't parse gives an item of platform Null.
	 */
	public static BiddingItem parse(String jsonStr) {
		BiddingItem item = new BiddingItem();
		try {
			JSONObject json = new JSONObject(jsonStr);
			item.plat = ChannelType.ParesType(json.optString("plat"));
			item.type = PushType.Parse(json.optInt("type"));
			item.appId = json.optString("appId");
			item.appUnit = json.optString("appUnit");
			if (json.optJSONObject("revert") != null) {
				item.revert = json.optJSONObject("revert");
			}
		} catch (JSONException e) {
			Logger.e("BiddingItem.parse: " + e.getMessage());
		}
		return item;
	}
}
