// Stand-in for the GDT ad SDK, which the game's build supplies: a rewarded video. It plays no video:
// an empty unit id answers onError; any other loads and caches at once, and a show of a loaded video
// runs through to its end (the reward) and its close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

	private final String posId;
	private final RewardVideoADListener listener;
	private boolean loaded;

	public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
		this.posId = posId;
		this.listener = listener;
	}

	public void loadAD() {
		if (TextUtils.isEmpty(posId)) {
			listener.onError(new AdError(4001, "posId is empty"));
			return;
		}
		loaded = true;
		listener.onADLoad();
		listener.onVideoCached();
	}

	public void showAD() {
		if (!loaded) {
			listener.onError(new AdError(4014, "ad is not loaded"));
			return;
		}
		loaded = false;
		listener.onADShow();
		listener.onADExpose();
		listener.onReward();
		listener.onVideoComplete();
		listener.onADClose();
	}
}
