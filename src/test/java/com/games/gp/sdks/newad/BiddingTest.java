/*
 * Runs each gdt ad type through LoadAd and ShowAd and compares the messages Unity receives with
 * the expected sequence. Every item carries revert {"pos":1}, so each message starts with that
 * field; screen-based types are then started from the intent the call left on the activity.
 */
package com.games.gp.sdks.newad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.games.gp.sdks.AdAPIV2;
import com.games.gp.sdks.UnityCase;
import com.games.gp.sdks.ad.channel.GDTBid;
import com.games.gp.sdks.ad.channel.GDTNativeExpressActivity;
import com.games.gp.sdks.ad.channel.GDTNativeXRActivity;
import com.games.gp.sdks.ad.channel.GDTSplashADActivity;
import com.games.gp.sdks.ad.util.Utils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BiddingTest extends UnityCase {

	private static String item(int type, String unit) {
		return "{\"plat\":\"gdt\",\"type\":" + type + ",\"appId\":\"1101152570\",\"appUnit\":\"" + unit + "\",\"revert\":{\"pos\":1}}";
	}

	/**
	 * The revert's pos comes first, then the event's own fields in the order BaseBid's senders add
	 * them.
	 */
	private static final String LOADED = "AdEvents.onLoadResult: {\"pos\":1,\"success\":true,\"code\":1,\"msg\":\"\"}";
	private static final String DISPLAY = "AdEvents.onDisplayEvent: {\"pos\":1}";
	private static final String PLAYED = "AdEvents.onPlayResult: {\"pos\":1,\"success\":true,\"msg\":\"\"}";
	private static final String CLOSE = "AdEvents.onCloseEvent: {\"pos\":1}";

	/** Starts the screen that the last call asked for, as Android would. */
	private <T extends Activity> T started(Class<T> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Fails unless the last started screen is the one expected, before building it with that
		// intent's extras.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void rewardedVideoLoadsAndPlaysToTheReward() {
		AdAPIV2.LoadAd(0, "[" + item(3, "8020259898964453") + "]");
		AdAPIV2.ShowAd(0, item(3, "8020259898964453"));
		// No screen is started for a video, so the four events are all sent by the two calls
		// themselves.
		assertEquals(Arrays.asList(LOADED, DISPLAY, PLAYED, CLOSE), sent());
	}

	@Test
	public void rewardedVideoClosedEarlyIsSkippedAndUnloadedIsACacheError() throws Exception {
		// Showing a unit never loaded gives a failed play result with "cache error" and no other
		// event.
		AdAPIV2.ShowAd(0, item(3, "8020259898964454"));
		assertEquals(Collections.singletonList("AdEvents.onPlayResult: {\"pos\":1,\"success\":false,\"msg\":\"cache error\"}"), sent());

		AdAPIV2.LoadAd(0, "[" + item(3, "8020259898964454") + "]");
		// The player closes the video before its end: the SDK closes it without a reward.
		RewardVideoAD video = (RewardVideoAD) GDTBid.getInstance().getCache("8020259898964454");
		Field listener = RewardVideoAD.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((RewardVideoADListener) listener.get(video)).onADClose();
		// Entry 0 is the earlier cache error and entry 1 the load result, so the close and the
		// failed play result from the early close are entries 2 and 3.
		assertEquals(Arrays.asList(CLOSE, "AdEvents.onPlayResult: {\"pos\":1,\"success\":false,\"msg\":\"跳过\"}"),
				sent().subList(2, 4));
	}

	@Test
	public void emptyUnitFailsWithTheSdkErrorAndUnknownPlatformGetsNothing() {
		AdAPIV2.LoadAd(0, "[" + item(8, "") + "]");
		AdAPIV2.LoadAd(0, "[{\"plat\":\"toutiao\",\"type\":3,\"appUnit\":\"1\"}]");
		AdAPIV2.ShowAd(0, "not json");
		// Only the empty-unit item yields a message, with the SDK's error code; the unknown
		// platform gets no bid and the text that isn't JSON parses to platform Null, so neither
		// sends anything.
		assertEquals(Collections.singletonList("AdEvents.onLoadResult: {\"pos\":1,\"success\":false,\"code\":4001,\"msg\":\"posId is empty\"}"), sent());
	}

	@Test
	public void openAdLoadsAndShowsTheSplash() {
		AdAPIV2.LoadAd(0, "[" + item(4, "9040714184494018") + "]");
		// Type 4 needs no ShowAd: loading alone starts the splash screen, which runs to its close
		// while being set up.
		GDTSplashADActivity splash = started(GDTSplashADActivity.class);
		assertEquals(Arrays.asList(LOADED, DISPLAY, PLAYED, CLOSE), sent());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void selfRenderAdShowsTitleAndDescription() {
		AdAPIV2.LoadAd(0, "[" + item(7, "1020922903364636") + "]");
		AdAPIV2.ShowAd(0, item(7, "1020922903364636"));
		GDTNativeXRActivity screen = started(GDTNativeXRActivity.class);
		TextView desc = screen.findViewById(Utils.getId(screen, "gdt_desc", "id"));
		// The description text shows that the screen used the ad data loaded for this unit.
		assertEquals("An ad of unit 1020922903364636", desc.getText().toString());
		screen.findViewById(Utils.getId(screen, "gdt_close", "id")).performClick();
		assertEquals(Arrays.asList(LOADED, DISPLAY, PLAYED, CLOSE), sent());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void templateAdRendersAndClosesOnBack() {
		AdAPIV2.LoadAd(0, "[" + item(8, "4080298282218338") + "]");
		AdAPIV2.ShowAd(0, item(8, "4080298282218338"));
		GDTNativeExpressActivity screen = started(GDTNativeExpressActivity.class);
		screen.onBackPressed();
		// No display event is expected for a template ad, and back counts as a close.
		assertEquals(Arrays.asList(LOADED, PLAYED, CLOSE), sent());
		assertTrue(screen.isFinishing());
	}
}
