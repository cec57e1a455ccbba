// Stand-in for an ad SDK that is not served by any registry: it shows no ads and only lets
// CommonStatic.openAMCc run. Only the members that the app calls are here.
package com.zxapp.amc;

import android.content.Context;

public class Uji {

	private static Uji instance;

	public static Uji getInstance(Context context, String appId) {
		if (instance == null) {
			instance = new Uji();
		}
		return instance;
	}

	public void s(boolean a, boolean b, boolean c) {
	}
}
