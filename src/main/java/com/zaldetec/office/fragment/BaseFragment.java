/*
 * Base fragment that keeps one rootView for reuse; freedomRootView detaches it from its current
 * parent, because Android rejects adding a view that already has a parent.
 */
package com.zaldetec.office.fragment;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.View;

/**
 * Fragment基类：rootView只创建一次，再次显示前先从旧的父布局中移除
 */
public class BaseFragment extends Fragment {

	protected View rootView;

	/** 将rootView从原父布局中移除 */
	protected void freedomRootView() {
		if (rootView != null && rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
	}

	/** 查找控件 */
	protected void initViews() {
	}

	/** 设置监听 */
	protected void initListeners() {
	}
}
