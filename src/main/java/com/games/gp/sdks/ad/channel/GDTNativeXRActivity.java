/*
 * Builds the self-render ad screen: it restores the item from the intent, takes the loaded ad data
 * from the shared store under "nativeXR", fills a title and description into a layout found by
 * name, and binds the ad to a container. Messages go back to Unity through GDTBid's static
 * senders: display once the screen is built, a play result on the SDK's exposure callback, and a
 * close from the close button or back.
 */
package com.games.gp.sdks.ad.channel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.games.gp.sdks.ad.util.Utils;
import com.games.gp.sdks.newad.BiddingItem;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the self-render ad that GDTBid stored under "nativeXR", with a close button. The layout and
 * ids are looked up by name at runtime.
 */
public class GDTNativeXRActivity extends Activity {
	private BiddingItem biddingItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		biddingItem = (BiddingItem) getIntent().getSerializableExtra("ad_item");
		String revert = getIntent().getStringExtra("revert");
		try {
			// The revert JSON comes as its own string extra and replaces the item's revert, so
			// events carry what Unity passed; a parse failure is only printed.
			biddingItem.revert = new JSONObject(revert);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		NativeUnifiedADData adData = (NativeUnifiedADData) Redis.getKey("nativeXR");
		// With no ad stored under the key there is nothing to show, so the screen closes at once
		// and sends no event to Unity.
		if (adData == null) {
			finish();
			return;
		}
		// Utils.getId gives 0 for a name the package lacks, so this layout and the ids below must
		// exist in the app's resources.
		View view = View.inflate(this, Utils.getId(this, "gdt_activity_native_xr", "layout"), null);
		setContentView(view);
		TextView title = view.findViewById(Utils.getId(this, "gdt_title", "id"));
		TextView desc = view.findViewById(Utils.getId(this, "gdt_desc", "id"));
		title.setText(adData.getTitle());
		desc.setText(adData.getDesc());
		view.findViewById(Utils.getId(this, "gdt_close", "id")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GDTBid.sendCloseEvent(biddingItem);
				finish();
			}
		});

		// The display event goes out as soon as the screen is built; the play result waits for the
		// exposure callback set just below.
		GDTBid.sendDisplayEvent(biddingItem);
		adData.setNativeAdEventListener(new NativeADEventListener() {
			@Override
			public void onADExposed() {
				GDTBid.sendPlayResult(true, "", biddingItem);
			}
		});
		NativeAdContainer container = view.findViewById(Utils.getId(this, "native_ad_container", "id"));
		// The title and description are passed as the views the ad registers for clicks.
		adData.bindAdToView(this, container, null, Arrays.<View>asList(title, desc));
	}

	@Override
	public void onBackPressed() {
		// Back press counts as a close, the same as the close button.
		GDTBid.sendCloseEvent(biddingItem);
		super.onBackPressed();
	}
}
