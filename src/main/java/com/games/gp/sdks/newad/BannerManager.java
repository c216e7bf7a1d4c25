package com.games.gp.sdks.newad;

/**
 * The banner state that Unity asks for. No bid of this version shows a banner.
 */
public class BannerManager {

	public static boolean isBannerShown = false;
	public static int bannerHeight = 0;

	public static boolean isBannerShown() {
		return isBannerShown;
	}

	public static void hideBanner() {
		isBannerShown = false;
		bannerHeight = 0;
	}
}
