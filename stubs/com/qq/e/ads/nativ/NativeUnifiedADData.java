// Stand-in for the GDT ad SDK, which the game's build supplies: one self-render ad. Binding it to its
// container reports the exposure once the container is laid out.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {

	private final String posId;
	private NativeADEventListener listener;

	NativeUnifiedADData(String posId) {
		this.posId = posId;
	}

	public String getTitle() {
		return "GDT self-render ad";
	}

	public String getDesc() {
		return "An ad of unit " + posId;
	}

	public void setNativeAdEventListener(NativeADEventListener listener) {
		this.listener = listener;
	}

	public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
		container.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onADExposed();
				}
			}
		});
	}
}
