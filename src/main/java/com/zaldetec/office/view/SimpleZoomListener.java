/*
 * Turns one-finger drags into pan changes on a ZoomState and then notifies its observers;
 * setZoomState must be called before the first move event arrives.
 */
package com.zaldetec.office.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拖动图片时平移ZoomState
 */
public class SimpleZoomListener implements View.OnTouchListener {

	private ZoomState zoomState;
	private float lastX;
	private float lastY;

	public void setZoomState(ZoomState state) {
		zoomState = state;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// 手指移动的距离换算为视图大小的比例并除以zoom，图片跟着手指移动同样的距离
			float dx = (x - lastX) / v.getWidth();
			float dy = (y - lastY) / v.getHeight();
			zoomState.setPanX(zoomState.getPanX() - dx / zoomState.getZoom());
			zoomState.setPanY(zoomState.getPanY() - dy / zoomState.getZoom());
			zoomState.notifyObservers();
			lastX = x;
			lastY = y;
			break;
		default:
			break;
		}
		// Returning true claims the gesture, so MOVE events keep arriving after DOWN.
		return true;
	}
}
