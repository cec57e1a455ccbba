/*
 * Removes a global layout listener through one of two ViewTreeObserver methods, picked by
 * getSdkVersion.
 */
package com.zaldetec.office.util;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

public class CompatibleUtil {
	
	@SuppressLint("NewApi")
	public static void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener victim) {
		
		if (getSdkVersion() > 15) {
			viewTreeObserver.removeOnGlobalLayoutListener(victim);
		} else {
			viewTreeObserver.removeGlobalOnLayoutListener(victim);
		}
	}
	
	public static int getSdkVersion() {
		// Returns the fixed value 1, so the removeGlobalOnLayoutListener branch runs.
		int sdkVersion = 1;
		return sdkVersion;
	}

}
