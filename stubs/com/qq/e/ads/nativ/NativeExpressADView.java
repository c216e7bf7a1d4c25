// Stand-in for the GDT ad SDK, which the game's build supplies: a template ad's view. Rendering shows
// a plain panel naming the unit, then reports the render and the exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {

	private final ADSize size;
	private final String posId;
	private final NativeExpressAD.NativeExpressADListener listener;

	NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
		super(context);
		this.size = size;
		this.posId = posId;
		this.listener = listener;
	}

	public void render() {
		TextView text = new TextView(getContext());
		text.setText("GDT template ad " + posId);
		text.setTextColor(Color.BLACK);
		text.setBackgroundColor(Color.WHITE);
		addView(text, new LayoutParams(size.width, LayoutParams.WRAP_CONTENT));
		listener.onRenderSuccess(this);
		listener.onADExposure(this);
	}

	public void destroy() {
		removeAllViews();
	}
}
