// Stand-in for the GDT ad SDK, which the game's build supplies: the size asked of a template ad.
package com.qq.e.ads.nativ;

public class ADSize {

	public static final int AUTO_HEIGHT = -2;

	final int width;
	final int height;

	public ADSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
