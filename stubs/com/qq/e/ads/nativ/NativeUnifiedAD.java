// Stand-in for the GDT ad SDK, which the game's build supplies: the self-render ad loader. It serves
// no real ads: an empty unit id answers onNoAD, any other unit fills with the ads asked for.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {

	private final String posId;
	private final NativeADUnifiedListener listener;

	public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
		this.posId = posId;
		this.listener = listener;
	}

	public void loadData(int count) {
		if (TextUtils.isEmpty(posId)) {
			listener.onNoAD(new AdError(4001, "posId is empty"));
			return;
		}
		List<NativeUnifiedADData> ads = new ArrayList<NativeUnifiedADData>();
		for (int i = 0; i < count; i++) {
			ads.add(new NativeUnifiedADData(posId));
		}
		listener.onADLoaded(ads);
	}
}
