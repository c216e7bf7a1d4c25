// Stand-in for the GDT ad SDK, which the game's build supplies: the events of a bound self-render ad.
package com.qq.e.ads.nativ;

public interface NativeADEventListener {

	void onADExposed();
}
