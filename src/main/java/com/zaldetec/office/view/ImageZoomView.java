/*
 * Draws one bitmap scaled and panned according to a ZoomState that it observes. setZoomState moves
 * its registration to the new state, and each notified change invalidates the view, so onDraw
 * rebuilds the matrix from the current zoom and pan.
 */
package com.zaldetec.office.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * 按ZoomState缩放、平移显示图片的控件，状态通知时重绘
 */
public class ImageZoomView extends View implements Observer {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Matrix matrix = new Matrix();
	private Bitmap bitmap;
	private ZoomState zoomState;

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	/**
	 * state must be non-null, since it is registered as an observer right away.
	 */
	public void setZoomState(ZoomState state) {
		if (zoomState != null) {
			zoomState.deleteObserver(this);
		}
		zoomState = state;
		zoomState.addObserver(this);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null || zoomState == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		// 先按适应视图的比例再乘以zoom；pan为0.5时图片居中，pan每变化1，图片移动一个视图宽（高）乘以zoom
		float zoom = zoomState.getZoom();
		float scale = Math.min((float) getWidth() / bw, (float) getHeight() / bh) * zoom;
		// Moves the bitmap's center to the origin, so that the scale is applied about the center.
		matrix.setTranslate(-bw / 2f, -bh / 2f);
		matrix.postScale(scale, scale);
		// Example: view 400x200, bitmap 100x100, zoom 2, panX 0.75: the scale is min(4,2)*2 = 4,
		// and the center lands at x = 400*(0.5 - 0.25*2) = 0, the left edge.
		matrix.postTranslate(getWidth() * (0.5f + (0.5f - zoomState.getPanX()) * zoom),
				getHeight() * (0.5f + (0.5f - zoomState.getPanY()) * zoom));
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public void update(Observable observable, Object data) {
		invalidate();
	}
}
