// Stand-in for the GDT ad SDK, which the game's build supplies: the video options of a template ad.
package com.qq.e.ads.cfg;

public class VideoOption {

	private int autoPlayPolicy;
	private boolean autoPlayMuted;

	public static class Builder {

		private final VideoOption option = new VideoOption();

		public Builder setAutoPlayPolicy(int policy) {
			option.autoPlayPolicy = policy;
			return this;
		}

		public Builder setAutoPlayMuted(boolean muted) {
			option.autoPlayMuted = muted;
			return this;
		}

		public VideoOption build() {
			return option;
		}
	}
}
