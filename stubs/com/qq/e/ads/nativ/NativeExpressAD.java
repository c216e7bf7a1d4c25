// Stand-in for the GDT ad SDK, which the game's build supplies: the template ad loader. It serves no
// real ads: an empty unit id answers onNoAD, any other unit fills with the views asked for.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

	public interface NativeExpressADListener {
		void onADLoaded(List<NativeExpressADView> adList);

		void onRenderFail(NativeExpressADView adView);

		void onRenderSuccess(NativeExpressADView adView);

		void onADExposure(NativeExpressADView adView);

		void onADClicked(NativeExpressADView adView);

		void onADClosed(NativeExpressADView adView);

		void onADLeftApplication(NativeExpressADView adView);

		void onADOpenOverlay(NativeExpressADView adView);

		void onADCloseOverlay(NativeExpressADView adView);

		void onNoAD(AdError adError);
	}

	private final Context context;
	private final ADSize size;
	private final String posId;
	private final NativeExpressADListener listener;
	private int videoPlayPolicy;
	private VideoOption videoOption;

	public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
		this.context = context;
		this.size = size;
		this.posId = posId;
		this.listener = listener;
	}

	public void setVideoPlayPolicy(int policy) {
		videoPlayPolicy = policy;
	}

	public void setVideoOption(VideoOption option) {
		videoOption = option;
	}

	public void loadAD(int count) {
		if (TextUtils.isEmpty(posId)) {
			listener.onNoAD(new AdError(4001, "posId is empty"));
			return;
		}
		List<NativeExpressADView> views = new ArrayList<NativeExpressADView>();
		for (int i = 0; i < count; i++) {
			views.add(new NativeExpressADView(context, size, posId, listener));
		}
		listener.onADLoaded(views);
	}
}
