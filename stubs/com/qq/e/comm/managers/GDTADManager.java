// Stand-in for the GDT ad SDK, which the game's build supplies: its initialisation, which only keeps the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

	private static final GDTADManager Instance = new GDTADManager();
	private String appId;

	public static GDTADManager getInstance() {
		return Instance;
	}

	public boolean initWith(Context context, String appId) {
		this.appId = appId;
		return true;
	}
}
