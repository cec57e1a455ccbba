/*
 * Reveals or hides its contents with a soft-edged wipe. startAnimate snapshots the laid-out view
 * into two bitmaps and hides every descendant. An Animation then slides a blurred transparent
 * rectangle along the chosen axis, and each frame onDraw erases that rectangle from a fresh copy
 * of the snapshot and paints the result where the children would be. When the animation ends the
 * final visibility is applied, and 100 ms later the mask is dropped and the descendants are shown
 * again so normal drawing resumes.
 */
package com.zaldetec.office.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.zaldetec.office.listener.EmptyAnimationListener;

/**
 * alpha渐变的平移布局
 */
public class CommonTranslateRelativeLayout extends RelativeLayout {
	/**
	 * 方向
	 */
	public enum Direction {
		LEFT, TOP, RIGHT, BOTTOM
	}

	/**
	 * How far the mask reaches past the view on the sides it does not leave through. It is larger
	 * than the blur radius of 15, so no feathered edge shows inside the view.
	 */
	protected static final float margin = 20.0f;

	/**
	 * Transparent fill with SRC_OUT: the source alpha is zero, so every pixel the rectangle covers
	 * becomes transparent, and the blur filter feathers the edge of that erased area.
	 */
	protected Paint paint;
	/**
	 * canvas and bitmap are the per-frame work surface; rawBitmap is the untouched snapshot copied
	 * into it at the start of every frame.
	 */
	protected Canvas canvas;
	protected Bitmap bitmap;
	protected Bitmap rawBitmap;
	/**
	 * Read in startAnimate and again on every frame, so set it before show or hide.
	 */
	protected Direction direction = Direction.RIGHT;

	/**
	 * Current mask position; null means no wipe is running and onDraw draws normally. rawRectf
	 * holds the start position that each frame's offset is added to.
	 */
	protected RectF rectf;
	protected RectF rawRectf;

	public CommonTranslateRelativeLayout(Context context) {
		super(context);
		initialize();
	}

	public CommonTranslateRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public CommonTranslateRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	/**
	 * 初始化
	 */
	protected void initialize() {
		setWillNotDraw(false);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		paint.setColor(Color.TRANSPARENT);
		paint.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));
	}

	/**
	 * 设置方向
	 */
	public void setDirection(Direction value) {
		direction = value;
	}

	/**
	 * 动画之前
	 */
	protected void beforeAnimate() {
		// Needs a laid-out view, because Bitmap.createBitmap throws for a width or height of 0.
		// draw also captures the children, which are still visible at this point.
		rawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);
		Canvas cv = new Canvas(rawBitmap);
		draw(cv);

		bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		draw(canvas);
		// The children are hidden so that dispatchDraw, which runs after onDraw, cannot paint them
		// unmasked over the wiped snapshot.
		for (int i = 0, len = getChildCount(); i < len; i++) {
			View view = getChildAt(i);
			setAllViewWillNotDraw(view, true);
		}
	}

	/**
	 * Sets the visibility of the view and, recursively, of every descendant. Restoring makes all
	 * of them VISIBLE, whatever they were before.
	 */
	protected void setAllViewWillNotDraw(View view, boolean willNotDraw) {
		view.setVisibility(willNotDraw ? View.INVISIBLE : View.VISIBLE);

		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;

			for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
				view = viewGroup.getChildAt(i);
				setAllViewWillNotDraw(view, willNotDraw);
			}
		}
	}

	/**
	 * 动画之后
	 */
	protected void afterAnimate() {
		for (int i = 0, len = getChildCount(); i < len; i++) {
			View view = getChildAt(i);
			setAllViewWillNotDraw(view, false);
		}
	}

	/**
	 * 启动动画
	 * 
	 * @param inversion
	 *            是否逆向
	 * @param durationMillis
	 *            持续时长
	 */
	protected void startAnimate(final boolean inversion, long durationMillis) {
		beforeAnimate();
		switch (direction) {
		case LEFT:
			// The mask overhangs the view by margin on three sides so the blurred edges fall
			// outside it. For RIGHT with width 300 it starts as [0, -20, 320, h+20].
			rawRectf = new RectF(-margin, -margin, getWidth(), getHeight() + margin);
			break;
		case TOP:
			rawRectf = new RectF(-margin, -margin, getWidth() + margin, getHeight());
			break;
		case RIGHT:
			rawRectf = new RectF(0, -margin, getWidth() + margin, getHeight() + margin);
			break;
		case BOTTOM:
			rawRectf = new RectF(-margin, 0, getWidth() + margin, getHeight() + margin);
			break;
		}
		rectf = new RectF(rawRectf.left, rawRectf.top, rawRectf.right, rawRectf.bottom);

		Animation animation = new Animation() {

			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (rectf != null) {
					float offset = 0;
					switch (direction) {
					// For LEFT with width 300 the mask starts at x -20..300. Showing moves it by
					// up to -300, to -320..0, so it exits through the left edge.
					case LEFT:
						if (!inversion) {
							offset = interpolatedTime * -getWidth();
							rectf.left = rawRectf.left + offset;
							rectf.right = rawRectf.right + offset;
						} else {
							offset = (1 - interpolatedTime) * -getWidth();
							rectf.left = rawRectf.left + offset;
							rectf.right = rawRectf.right + offset;
						}
						break;
					case TOP:
						if (!inversion) {
							offset = interpolatedTime * -getHeight();
							rectf.top = rawRectf.top + offset;
							rectf.bottom = rawRectf.bottom + offset;
						} else {
							offset = (1 - interpolatedTime) * -getHeight();
							rectf.top = rawRectf.top + offset;
							rectf.bottom = rawRectf.bottom + offset;
						}
						break;
					case RIGHT:
						// Showing slides the mask out by the full width (300 gives [300, ...,
						// 620]) to uncover the view. Inversion runs the same path backwards to
						// cover it.
						if (!inversion) {
							offset = interpolatedTime * getWidth();
							rectf.left = rawRectf.left + offset;
							rectf.right = rawRectf.right + offset;
						} else {
							offset = (1 - interpolatedTime) * getWidth();
							rectf.left = rawRectf.left + offset;
							rectf.right = rawRectf.right + offset;
						}
						break;
					// For BOTTOM with height 50 the mask starts at y 0..70 and showing moves it
					// down to 50..120. Hiding runs the same path from 50..120 back to 0..70.
					case BOTTOM:
						if (!inversion) {
							offset = interpolatedTime * getHeight();
							rectf.top = rawRectf.top + offset;
							rectf.bottom = rawRectf.bottom + offset;
						} else {
							offset = (1 - interpolatedTime) * getHeight();
							rectf.top = rawRectf.top + offset;
							rectf.bottom = rawRectf.bottom + offset;
						}
						break;
					}
					postInvalidate();
				}
			}
		};
		animation.setAnimationListener(new EmptyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// Visibility is settled only here: a view that starts INVISIBLE ends VISIBLE after
				// show, and a shown one ends INVISIBLE after hide.
				if (!inversion) {
					setVisibility(View.VISIBLE);
				} else {
					setVisibility(View.INVISIBLE);
				}

				// The mask is cleared first so onDraw stops using the bitmaps, then the
				// descendants are shown again, then the view is redrawn.
				postDelayed(new Runnable() {
					public void run() {
						rectf = null;
						afterAnimate();
						postInvalidate();
					}
				}, 100);
			}
		});
		animation.setDuration(durationMillis);
		startAnimation(animation);
	}

	/**
	 * 显示
	 * 
	 * @param durationMillis
	 *            持续时长
	 */
	protected void show(long durationMillis) {
		startAnimate(false, durationMillis);
	}

	/**
	 * 隐藏
	 * 
	 * @param durationMillis
	 *            持续时长
	 */
	protected void hide(long durationMillis) {
		startAnimate(true, durationMillis);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (rectf == null) {
			super.onDraw(canvas);
		} else {
			// The clean snapshot covers the previous frame's erasure, the current mask area is
			// erased, and the result is painted on the real canvas.
			this.canvas.drawBitmap(rawBitmap, 0, 0, null);
			this.canvas.drawRect(rectf, paint);
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
	}
}
