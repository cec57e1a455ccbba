// Stand-in for an ad SDK's small banner view: an empty view that shows no ads.
package com.zxapp.nbjb;

import android.content.Context;
import android.view.View;

public class BZXMiniView extends View {

	public BZXMiniView(Context context) {
		super(context);
	}
}
