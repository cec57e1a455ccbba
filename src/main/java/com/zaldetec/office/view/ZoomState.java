/*
 * Observable holder of zoom and pan. Each setter calls setChanged only when the value actually
 * differs, and nothing is notified until a caller invokes notifyObservers after its updates, so
 * several changes yield one redraw.
 */
package com.zaldetec.office.view;

import java.util.Observable;

/**
 * 图片缩放状态：pan为0.5时图片居中，按视图大小的比例平移；zoom为相对适应视图大小的放大倍数
 */
public class ZoomState extends Observable {

	private float panX;
	private float panY;
	private float zoom;

	public float getPanX() {
		return panX;
	}

	public void setPanX(float panX) {
		if (this.panX != panX) {
			this.panX = panX;
			setChanged();
		}
	}

	public float getPanY() {
		return panY;
	}

	public void setPanY(float panY) {
		if (this.panY != panY) {
			this.panY = panY;
			setChanged();
		}
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		if (this.zoom != zoom) {
			this.zoom = zoom;
			setChanged();
		}
	}
}
