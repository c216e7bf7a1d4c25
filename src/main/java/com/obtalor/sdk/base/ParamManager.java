/*
 * Reads a value from the app's manifest meta-data, reached through the activity Unity sets, and
 * turns it to text with String.valueOf.
 */
package com.obtalor.sdk.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class ParamManager {

	/**
	 * The app's manifest meta-data value for key; def where there is none.
	 */
	public static String getParamsKey(String key, String def) {
		try {
			// Needs UnityPlayer.currentActivity set before the first call.
			Activity activity = UnityPlayer.currentActivity;
			Bundle metaData = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null && metaData.get(key) != null) {
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return def;
	}
}
