/*
 * Runs a splash ad in a full-screen, title-less activity: the item and its revert come from the
 * intent, and SplashAD fetches and shows into a bare frame. The activity is its own listener,
 * turning presentation, exposure, dismissal and no-fill into display, play-result and close
 * messages for Unity, and it finishes on dismissal or when there is no ad.
 */
package com.games.gp.sdks.ad.channel;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.newad.BiddingItem;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the GDT splash ad of the item's unit full screen, and closes when it is dismissed or has no ad.
 */
public class GDTSplashADActivity extends Activity implements SplashADListener {
	private BiddingItem biddingItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		FrameLayout container = new FrameLayout(this);
		setContentView(container);

		biddingItem = (BiddingItem) getIntent().getSerializableExtra("ad_item");
		String revert = getIntent().getStringExtra("revert");
		try {
			biddingItem.revert = new JSONObject(revert);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The item's appUnit is the splash unit id; the container is set as content first, since
		// the ad is shown inside it.
		new SplashAD(this, biddingItem.appUnit, this).fetchAndShowIn(container);
	}

	@Override
	public void onADPresent() {
		GDTBid.sendDisplayEvent(biddingItem);
	}

	@Override
	public void onADExposure() {
		GDTBid.sendPlayResult(true, "", biddingItem);
	}

	@Override
	public void onADDismissed() {
		GDTBid.sendCloseEvent(biddingItem);
		finish();
	}

	@Override
	public void onNoAD(AdError adError) {
		Logger.i("GDT splash onNoAD: " + biddingItem.appUnit + ", " + adError.getErrorMsg());
		// A no-fill is reported as a failed play with the SDK's message, and no close event
		// follows.
		GDTBid.sendPlayResult(false, adError.getErrorMsg(), biddingItem);
		finish();
	}
}
