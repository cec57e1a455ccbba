/*
 * ListView with only the inflation constructor, so it is built from XML layouts with attributes.
 */
package com.zaldetec.office.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 文件列表使用的ListView
 */
public class CommonListView extends ListView {

	public CommonListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
