// Stand-in for an ad SDK's banner view: an empty view that shows no ads.
package com.zxapp.nbjb;

import android.content.Context;
import android.view.View;

public class BZXBanView extends View {

	public BZXBanView(Context context) {
		super(context);
	}
}
