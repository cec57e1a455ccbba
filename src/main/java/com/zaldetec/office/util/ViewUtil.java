/*
 * Recursively collects every descendant view of a given class, depth first: a matching child is
 * added before the matches inside it, and each child's subtree is finished before its next sibling
 * is examined.
 */
package com.zaldetec.office.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 控件查找工具
 */
public class ViewUtil {

	/**
	 * 按子控件顺序递归查找指定类型的控件，下标0的子控件（最新添加的）排在最前
	 */
	public static <T> ArrayList<T> findViewsByType(ViewGroup group, Class<T> type) {
		ArrayList<T> views = new ArrayList<T>();
		for (int i = 0, len = group.getChildCount(); i < len; i++) {
			View child = group.getChildAt(i);
			if (type.isInstance(child)) {
				views.add(type.cast(child));
			}
			if (child instanceof ViewGroup) {
				views.addAll(findViewsByType((ViewGroup) child, type));
			}
		}
		return views;
	}
}
