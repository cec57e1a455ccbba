// Stand-in for an ad SDK that is not served by any registry: it shows no ads and only lets
// CommonStatic.openAMCb run. Only the members that the app calls are here.
package com.nbapp.chzxb;

import android.content.Context;

public class Fbh {

	private static Fbh instance;

	public static Fbh getInstance(Context context, String appId) {
		if (instance == null) {
			instance = new Fbh();
		}
		return instance;
	}

	public void setType(Context context, boolean a, boolean b) {
	}

	public void start(Context context) {
	}
}
