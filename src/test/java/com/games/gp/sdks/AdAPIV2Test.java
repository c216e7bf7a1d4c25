/*
 * Checks the AdAPIV2 calls Unity makes, against a config server started before each test and
 * stopped after, with the activity and message capture that UnityCase sets up. Tests that go
 * through the thread pool wait on it before they look at what Unity or the server received.
 */
package com.games.gp.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Environment;

import com.games.gp.sdks.newad.BannerManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import adserver.AdConfigServer;

public class AdAPIV2Test extends UnityCase {
	private AdConfigServer server;

	@Before
	public void startServer() throws Exception {
		server = AdConfigServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void getAdConfigSendsTheServersConfigToTheCaller() throws Exception {
		AdAPIV2.getAdConfig("AdConfig", "OnAdConfig");
		drainPool();
		// The expected message is the config file's text as served, sent to the object and method
		// that getAdConfig was given.
		String config = new String(Files.readAllBytes(AdConfigServer.CONFIG.toPath()), StandardCharsets.UTF_8);
		assertEquals(Collections.singletonList("AdConfig.OnAdConfig: " + config), sent());
	}

	@Test
	public void getAdConfigSendsEmptyWhenTheServerIsDown() throws Exception {
		server.stop();
		AdAPIV2.getAdConfig("AdConfig", "OnAdConfig");
		drainPool();
		// With the server stopped the request fails, and the caller still gets one message, with
		// an empty body.
		assertEquals(Collections.singletonList("AdConfig.OnAdConfig: "), sent());
	}

	@Test
	public void sendLTLogPostsTheResultWithNullAsText() throws Exception {
		AdAPIV2.sendLTLog("gdt", 3, 2, null, "8020259898964453");
		drainPool();
		// A null msg reaches the server as the text "null", and the fields keep the order of
		// ADNet's puts.
		assertEquals(Collections.singletonList("{\"channel\":\"gdt\",\"type\":3,\"pos\":2,\"msg\":\"null\",\"unit\":\"8020259898964453\"}"),
				server.results);
	}

	@Test
	public void getDefaultAdConfigPrefersTheParamThenTheFile() throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), "joym_default_ads.txt");
		file.delete();
		assertEquals("", AdAPIV2.getDefaultAdConfig());

		Files.write(file.toPath(), "{\"from\":\"file\"}".getBytes(StandardCharsets.UTF_8));
		assertEquals("{\"from\":\"file\"}", AdAPIV2.getDefaultAdConfig());

		// Meta-data set on the shadowed package info is what ParamManager reads next; with both
		// present, the "test_ads" value wins over the file.
		ApplicationInfo app = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
		app.metaData = new Bundle();
		app.metaData.putString("test_ads", "{\"from\":\"param\"}");
		assertEquals("{\"from\":\"param\"}", AdAPIV2.getDefaultAdConfig());
	}

	@Test
	public void hasAdTypeOnlyForTheTypesOfARegisteredPlatform() {
		// 3, 4, 7, 8 and 9 are Video, OpenAD, NativeSelfRender, NativeTemplate and
		// InformationFlow; 2 (Banner) and 99 (no type) are not the gdt bid's.
		for (int type : new int[] {3, 4, 7, 8, 9}) {
			assertTrue("type " + type, AdAPIV2.hasAdType("gdt", type));
		}
		assertFalse(AdAPIV2.hasAdType("gdt", 2));
		assertFalse(AdAPIV2.hasAdType("gdt", 99));
		// Both "toutiao" and "Null" itself map to ChannelType.Null, which has no bid.
		assertFalse(AdAPIV2.hasAdType("toutiao", 3));
		assertFalse(AdAPIV2.hasAdType("Null", 3));
	}

	@Test
	public void setEventObjNameRoutesLaterEvents() {
		AdAPIV2.setEventObjName("Rewards");
		// The item has no revert, so the message holds only the event's fields.
		AdAPIV2.LoadAd(0, "[{\"plat\":\"gdt\",\"type\":3,\"appId\":\"1101152570\",\"appUnit\":\"7000000000000001\"}]");
		assertEquals(Collections.singletonList("Rewards.onLoadResult: {\"success\":true,\"code\":1,\"msg\":\"\"}"), sent());
	}

	@Test
	public void bannerHeightCountsOnlyWhileShown() {
		// The fields are set directly; the height counts only while isBannerShown is true, so 90
		// set after hiding still reads as 0.
		BannerManager.isBannerShown = true;
		BannerManager.bannerHeight = 120;
		assertEquals(120, AdAPIV2.getBannerHeight());
		assertTrue(AdAPIV2.isBannerShown());

		AdAPIV2.hideBanner();
		assertEquals(0, AdAPIV2.getBannerHeight());
		assertFalse(AdAPIV2.isBannerShown());

		BannerManager.bannerHeight = 90;
		assertEquals(0, AdAPIV2.getBannerHeight());
	}

	@Test
	public void logsAndNoVip() {
		ShadowLog.clear();
		AdAPIV2.log("hello");
		AdAPIV2.sendFacebookLog("level_up", "{}");
		AdAPIV2.sendFirebaseLog("level_up", "{}");
		// AdAPIV2.log writes under the tag LUnitySDK_LOG, while the two event calls log only their
		// own names under LUnitySDK.
		assertEquals(Arrays.asList("LUnitySDK_LOG ||>hello", "LUnitySDK sendFacebookLog", "LUnitySDK sendFirebaseLog"),
				ShadowLog.getLogs().stream().map(log -> log.tag + " " + log.msg).toList());
		assertFalse(AdAPIV2.checkIsVIP());
	}
}
