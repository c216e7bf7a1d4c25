// Stand-in for the GDT ad SDK, which the game's build supplies: a splash ad. It serves no real ads:
// an empty unit id answers onNoAD; any other shows a plain panel naming the unit, reports it, and is
// dismissed once the screen has drawn.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {

	private final Context context;
	private final String posId;
	private final SplashADListener listener;

	public SplashAD(Context context, String posId, SplashADListener listener) {
		this.context = context;
		this.posId = posId;
		this.listener = listener;
	}

	public void fetchAndShowIn(ViewGroup container) {
		if (TextUtils.isEmpty(posId)) {
			listener.onNoAD(new AdError(4001, "posId is empty"));
			return;
		}
		TextView text = new TextView(context);
		text.setText("GDT splash ad " + posId);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
		container.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listener.onADPresent();
		listener.onADExposure();
		container.post(new Runnable() {
			@Override
			public void run() {
				listener.onADDismissed();
			}
		});
	}
}
