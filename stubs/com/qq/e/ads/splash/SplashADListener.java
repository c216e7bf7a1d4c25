// Stand-in for the GDT ad SDK, which the game's build supplies: the splash ad listener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

	void onADPresent();

	void onADExposure();

	void onADDismissed();

	void onNoAD(AdError adError);
}
