/*
 * Converts dimension values to pixels using the context's display metrics; for example,
 * TypedValue.COMPLEX_UNIT_DIP with a value of 10 at density 2.0 gives 20 pixels.
 */
package com.zaldetec.office.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 尺寸单位换算
 */
public class UnitConverter {

	/** 将指定单位的数值换算为像素 */
	public static float applyDimension(Context context, int unit, float value) {
		return TypedValue.applyDimension(unit, value, getDisplayMetrics(context));
	}

	/** 屏幕显示参数 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
