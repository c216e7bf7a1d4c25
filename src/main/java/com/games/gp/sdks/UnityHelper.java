/*
 * Passes a message straight on to UnityPlayer.UnitySendMessage, for the named object's method.
 */
package com.games.gp.sdks;

import com.unity3d.player.UnityPlayer;

public class UnityHelper {

	public static void UnitySendMessage(String objectName, String method, String message) {
		UnityPlayer.UnitySendMessage(objectName, method, message);
	}
}
