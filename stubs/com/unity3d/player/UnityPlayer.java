// Stand-in for the Unity host (its UnityPlayer), which the game's build supplies: the activity Unity
// runs in, and UnitySendMessage, which prints one line per message instead of calling into the game.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
	}
}
