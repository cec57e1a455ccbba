/*
 * No-op implementation of all three AnimationListener callbacks, so an anonymous subclass
 * overrides only the ones it needs.
 */
package com.zaldetec.office.listener;

import android.view.animation.Animation;

/**
 * 空实现的动画监听，使用时只覆写需要的方法
 */
public class EmptyAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
