/*
 * Static bridge that a Unity player calls to check, load and show bidding ads, fetch ad
 * configuration and forward logs. hasAdType, LoadAd and ShowAd turn a platform into a BaseBid and
 * hand the work to that bid. ShowAd moves onto the UI thread of UnityPlayer.currentActivity.
 * getAdConfig and sendLTLog run on a thread pool, and getAdConfig replies to Unity through
 * UnitySendMessage. Banner queries read BannerManager's static state.
 */
package com.games.gp.sdks;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.models.PushType;
import com.games.gp.sdks.ad.net.ADNet;
import com.games.gp.sdks.ad.util.FileUtil;
import com.games.gp.sdks.newad.BannerManager;
import com.games.gp.sdks.newad.BaseBid;
import com.games.gp.sdks.newad.BiddingItem;
import com.obtalor.sdk.base.ParamManager;
import com.support.utils.Support;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdAPIV2 {
	
	public static String adVersion = "1";
	public static Activity getActivity(){
		 return  UnityPlayer.currentActivity;
	}
	
	/**
	 * Returns false when the platform string parses to ChannelType.Null, when the type number
	 * parses to PushType.Null, or when no bid is registered for the channel; otherwise the
	 * channel's own hasType decides.
	 */
	public static boolean hasAdType(String plat, int type){
		log("hasAdType>> " + plat + " ||> " + type);
		ChannelType ct = ChannelType.ParesType(plat);
		PushType pt = PushType.Parse(type);
		if(ct == ChannelType.Null || pt == PushType.Null){
			return false;
		}
		
		BaseBid bid = BaseBid.getBid(ct);
		if(bid == null){
			return false;
		}
		
		return bid.hasType(pt);
	}
	
	public static void ShowAd(int poolType, String jsonStr){
		log("ShowAd>> " + poolType + " ||> " + jsonStr);
		final BiddingItem detail = BiddingItem.parse(jsonStr);
		final BaseBid bid = BaseBid.getBid(detail.plat);
		// An unknown platform returns silently, with nothing sent back to Unity.
		if(bid == null){
			return;
		}
		// The show call is posted to the UI thread because bids start activities there; GDTBid's
		// showAd, for instance, calls startActivity.
		getActivity().runOnUiThread(new Runnable(){

			@Override
			public void run() {
				bid.showAd(detail);
			}
			
		});
	}
	
	/**
	 * Builds a config with status 1 and coverParam entries for sites 1 to 20, each with rate 100
	 * and limit 99, plus one pipe-separated ad_detail string for each of pools 0, 1 and 6; a JSON
	 * error stops the build, and whatever was filled in so far is returned.
	 */
	private static String createTestConfig(){
		JSONObject result = new JSONObject();
		try {
			result.put("status", 1);
			
			int limit = 99;
			JSONArray coverGroup = new JSONArray();
			for(int i = 1; i <= 20; i++){
				JSONObject json = new JSONObject();
				json.put("site", i);
				json.put("rate", 100);
				json.put("limit", limit);
				coverGroup.put(json);
			}
			result.put("coverParam", coverGroup);
			
			JSONArray data = new JSONArray();
			
	    	JSONObject adType = new JSONObject();
	    	adType.put("pool_type", 0);
	    	adType.put("pos_control", "用户配置的值");
	    	JSONArray detail = new JSONArray();
	    	detail.put("test|1||1|0|99|1");
	    	adType.put("ad_detail", detail);
	    	data.put(adType);
			
			adType = new JSONObject();
	    	adType.put("pool_type", 1);
	    	detail = new JSONArray();
	    	detail.put("test|1||2|1|99|1");
	    	adType.put("ad_detail", detail);
	    	data.put(adType);
	    	
	    	adType = new JSONObject();
	    	adType.put("pool_type", 6);
	    	detail = new JSONArray();
	    	detail.put("test|1||3|6|99|1");
	    	adType.put("ad_detail", detail);
	    	data.put(adType);
	    	
	    	result.put("data", data);
			
		} catch (Exception e) {
		}
		return result.toString();
	}
	
	/**
	 * Uses the "test_ads" param first; only when that is empty does it read joym_default_ads.txt
	 * from the external storage root, and a read failure is printed and leaves the empty value.
	 */
	private static String getTestConfig(){
		String ads = ParamManager.getParamsKey("test_ads", "");
		if (TextUtils.isEmpty(ads)) {
			try {
				File file = new File(Environment.getExternalStorageDirectory(), "joym_default_ads.txt");
				ads = FileUtil.readFile(file);
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
		return ads;
	}
	
	public static void getAdConfig(final String objectName, final String callback){
		log("getAdConfig>> " + objectName + " ||> " + callback);
		// The HTTP post runs off the caller's thread, and whatever post2 returns is passed
		// unchanged to the Unity object and method the caller named.
		ThreadPool.getThreadPool().execute(new Runnable(){

			@Override
			public void run() {
				
				JSONObject params = new JSONObject();
				try {
					params.put("adversion", adVersion);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String result = Support
						.post2("http://api.adconfig.example/biddingad/getBiddingConfig", params);
				
				UnityHelper.UnitySendMessage(objectName, callback, result);
			}
			
		});
		
	}
	
	public static String getDefaultAdConfig(){
		return getTestConfig();
	}
	
	/**
	 * Each array element is re-serialized and parsed as a BiddingItem. The first element whose
	 * platform has no bid ends the whole loop, so for [gdt, unknown, gdt] only the first item
	 * loads. A parse error is printed and leaves the earlier items loaded.
	 */
	public static void LoadAd(int poolType, String jsonArray){
		log("LoadAd>> " + poolType + " ||> " + jsonArray);
		try{
			JSONArray arr = new JSONArray(jsonArray);
			for(int i = 0; i < arr.length(); i++){
				JSONObject json = arr.getJSONObject(i);
				BiddingItem detail = BiddingItem.parse(json.toString());
				BaseBid bid = BaseBid.getBid(detail.plat);
				if(bid == null){
					return;
				}
				bid.load(detail);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static String UNITY_OBJECT_NAME = "";
	
	public static void setEventObjName(String objName){
		log("setEventObjName>> " + objName);
		UNITY_OBJECT_NAME = objName;
	}
	
	public static void sendLTLog(final String channel, final int type, final int pos, final String msg, final String unit){
		ThreadPool.getThreadPool().execute(new Runnable(){

			@Override
			public void run() {
				// A null message is sent as the literal string "null".
				ADNet.getInstance().SendAdResult(channel, PushType.Parse(type), pos, msg == null ? "null" : msg, unit);
			}
			
		});
	}
	
	/**
	 * Only logs; the event name and JSON are ignored, as in sendFirebaseLog.
	 */
	public static void sendFacebookLog(String eventName, String bookEventJson) {
		Logger.i("sendFacebookLog");
	}
	
	public static void sendFirebaseLog(String eventName, String bookEventJson) {
		Logger.i("sendFirebaseLog");
	}
	
	public static boolean checkIsVIP() {
	    return false;
	}
	
	public static void log(String msg){
		Logger.i("LUnitySDK_LOG", "||>" + msg);
	}
	/**
	 * Reports 0 whenever the banner isn't shown, even if a height from an earlier banner is still
	 * stored.
	 */
	public static int getBannerHeight(){
	   Logger.e("getBannerHeight: "+BannerManager.isBannerShown+", "+BannerManager.bannerHeight);
	   if(!BannerManager.isBannerShown){
	        return 0;
	   }
	   return BannerManager.bannerHeight;
	}
	public static boolean isBannerShown(){
	    return BannerManager.isBannerShown();
	}

	public static void hideBanner(){
		BannerManager.hideBanner();
	}
}
