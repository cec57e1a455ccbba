// Stand-in for an ad SDK's helper: gives plain wrap-content layout params for the mini view.
package com.zxapp.nbjb;

import android.content.Context;
import android.widget.FrameLayout;

public class JTools {

	public static FrameLayout.LayoutParams getMiniLayoutParams(Context context) {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
	}
}
