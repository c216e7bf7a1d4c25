package com.games.gp.sdks.ad.channel;

/**
 * Ad platforms, named as Unity names them.
 */
public enum ChannelType {
	Null,
	gdt;

	/**
	 * Null for a name that no platform has.
	 */
	public static ChannelType ParesType(String name) {
		for (ChannelType type : values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}
		return Null;
	}
}
