package com.games.gp.sdks.ad.models;

/**
 * Ad types, each with the number that Unity passes.
 */
public enum PushType {
	Null(0),
	AD(1),
	Banner(2),
	Video(3),
	OpenAD(4),
	PopBanner(5),
	NativeAD(6),
	NativeSelfRender(7),
	NativeTemplate(8),
	InformationFlow(9);

	public final int value;

	PushType(int value) {
		this.value = value;
	}

	/**
	 * Null for a number that no type has.
	 */
	public static PushType Parse(int value) {
		for (PushType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return Null;
	}
}
