/*
 * Drives the ad API the way Unity would: with an activity in place and the local config server
 * running, it fetches the ad config, then loads and shows one video item (type 3), printing each
 * call before making it.
 */
package com.games.gp.sdks;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adserver.AdConfigServer;

/**
 * Plays Unity's part: a running activity, then the calls Unity makes. Android is Robolectric's.
 * Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		// The ad code reaches the activity through this static field, so it is set before any API
		// call.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		AdConfigServer server = AdConfigServer.start();
		try {
			AdAPIV2.setEventObjName("AdEvents");

			System.out.println("Unity: getAdConfig(\"AdConfig\", \"OnAdConfig\")");
			AdAPIV2.getAdConfig("AdConfig", "OnAdConfig");
			// Waits until anything queued on the single-thread pool before this point has run,
			// since the empty task can only start after it.
			ThreadPool.getThreadPool().submit(() -> {}).get();

			String video = "{\"plat\":\"gdt\",\"type\":3,\"appId\":\"1101152570\",\"appUnit\":\"8020259898964453\",\"revert\":{\"pos\":1}}";
			System.out.println("Unity: LoadAd(0, [" + video + "])");
			AdAPIV2.LoadAd(0, "[" + video + "]");
			System.out.println("Unity: ShowAd(0, " + video + ")");
			AdAPIV2.ShowAd(0, video);
		} finally {
			// Stopping in finally frees the port even when a call throws, so a later run can
			// listen on it again.
			server.stop();
		}
	}
}
