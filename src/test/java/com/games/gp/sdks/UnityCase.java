package com.games.gp.sdks;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Unity's part for a test: a running activity, the event object "AdEvents", and the
 * messages that the UnityPlayer stand-in prints, read back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityCase {
	protected Activity activity;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void startUnity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		AdAPIV2.setEventObjName("AdEvents");
		stdout = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	/** What Unity has received so far, one "object.method: message" each. */
	protected List<String> sent() {
		List<String> messages = new ArrayList<String>();
		for (String line : out.toString(StandardCharsets.UTF_8).split("\n")) {
			if (line.startsWith("UnitySendMessage ")) {
				messages.add(line.substring("UnitySendMessage ".length()));
			}
		}
		return messages;
	}

	/** Waits for the work that was handed to the thread pool. */
	protected static void drainPool() throws Exception {
		ThreadPool.getThreadPool().submit(() -> {}).get(20, TimeUnit.SECONDS);
	}
}
