// Stand-in for an ad SDK that is not served by any registry: it shows no ads and only lets
// CommonStatic.openJFB compile and run. Only the members that the app calls are here.
package com.zxapp.nbjb;

import android.content.Context;

public class BZXManager {

	public static void init(Context context, String appId, String channel) {
	}
}
