/*
 * Shows a horizontal breadcrumb of levels. add inserts each new level at child index 0 inside a
 * CommonTranslateRelativeLayout that wipes in once laid out. onLayout places children from the
 * last index to the first, so the oldest sits at the left and each newer one overlaps its
 * neighbour by allowWidth. Horizontal drags beyond a large slop scroll the strip with edge
 * resistance, and the Scroller, advanced in computeScroll, brings it back into range. Checking an
 * earlier level removes all newer ones and reports its tag through OnBackListener, while every tag
 * change also goes to OnTagChangedListener.
 */
package com.zaldetec.office.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.zaldetec.office.R;
import com.zaldetec.office.util.CompatibleUtil;
import com.zaldetec.office.util.UnitConverter;
import com.zaldetec.office.util.ViewUtil;

import java.util.ArrayList;

/**
 * 一种树形指示器的布局
 */
public class CommonTreeIndicator extends ViewGroup {
	public static interface OnBackListener {
		void backto(String tag);
	}

	public static interface OnTagChangedListener {
		void changed(String tag);
	}

	/**
	 * Quintic ease-out, (t-1)^5+1: 0 maps to 0 and 1 maps to 1, but 0.5 already gives 0.96875, so
	 * each scroll covers most of its distance early.
	 */
	protected static final Interpolator interpolator = new Interpolator() {
		public float getInterpolation(float t) {
			t -= 1.0f;
			return t * t * t * t * t + 1.0f;
		}
	};
	// 空闲状态
	protected static final int TOUCH_STATE_REST = 0;
	// 滚动状态
	protected static final int TOUCH_STATE_SCROLLING = 1;
	protected int touchState = TOUCH_STATE_REST;

	protected OnBackListener onBackListener;
	protected OnTagChangedListener onTagChangedListener;
	protected GestureDetector gestureDetector;
	protected Scroller scroller;
	// 最小滑动距离
	protected int touchSlop;
	/**
	 * Display width in pixels, which add uses to judge the room left; it is not the width of this
	 * view.
	 */
	protected int screenWidth;
	protected String currentTag;
	/**
	 * Overlap between neighbouring items, 16 dp, which also serves as the caption's left margin.
	 */
	protected int allowWidth = (int) UnitConverter.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 16F);
	float lastMotionX;
	float lastMotionY;

	public CommonTreeIndicator(Context context) {
		super(context);
		initialize();
	}

	public CommonTreeIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public CommonTreeIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	/**
	 * 初始化
	 */
	protected void initialize() {
		scroller = new Scroller(getContext(), interpolator);
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		// Five times the system slop, so short horizontal movements still reach the items as taps.
		touchSlop = configuration.getScaledTouchSlop() * 5;
		screenWidth = UnitConverter.getDisplayMetrics(getContext()).widthPixels;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is the widest child plus padding, not the sum of the children, so any content past
		// it is reached by scrolling.
		int count = getChildCount();
		int maxHeight = 0;
		int maxWidth = 0;

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}

		maxWidth += getPaddingLeft() + getPaddingRight();
		maxHeight += getPaddingTop() + getPaddingBottom();

		maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
		maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
		int width = resolveSize(maxWidth, widthMeasureSpec);
		int height = resolveSize(maxHeight, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		int nextLeft = 0;

		// Example at density 1 with widths 100 (root), 140 and 140: the root sits at 0..100, the
		// next at 84..224, and the newest (index 0) at 208..348. So getChildAt(0).getRight() is
		// the right end of all content.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			int measuredWidth = child.getMeasuredWidth();
			int measuredHeight = child.getMeasuredHeight();
			child.layout(nextLeft, 0, nextLeft + measuredWidth, measuredHeight);
			nextLeft = nextLeft + measuredWidth - allowWidth;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if ((!scroller.isFinished())) {
				scroller.abortAnimation();
			}
			// After abortAnimation the scroller reports finished, so every down begins in the rest
			// state.
			touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
			lastMotionX = x;
			lastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			final int xDiff = (int) Math.abs(x - lastMotionX);
			// Only horizontal distance counts. Returning true takes the rest of the gesture away
			// from the touched item.
			if (touchState == TOUCH_STATE_REST && xDiff > touchSlop) {
				touchState = TOUCH_STATE_SCROLLING;
				// Scrolling starts from here, not from the down position.
				lastMotionX = x;
				intercept = true;
			}
			break;
		}
		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchState == TOUCH_STATE_REST) {
				final int xDiff = (int) Math.abs(x - lastMotionX);
				if (xDiff > touchSlop) {
					touchState = TOUCH_STATE_SCROLLING;
					lastMotionX = x;
					break;
				}
			}
			if (touchState == TOUCH_STATE_SCROLLING) {
				// A positive deltaX means the finger moved left, which scrolls toward newer items.
				int deltaX = (int) (lastMotionX - x);
				lastMotionX = x;
				lastMotionY = y;
				int scrollX = getScrollX();
				if (deltaX < 0) {
					if (scrollX > 0) {
						scrollBy(deltaX, 0);
					} else {
						// At or past the left edge the drag moves a third as far, so -30 becomes
						// -10. Integer division turns -2 into 0.
						scrollBy(deltaX / 3, 0);
					}
				} else if (deltaX > 0) {
					// Full speed applies only while the content's right end still lies beyond the
					// view's right edge; otherwise the drag moves a third as far.
					if (getChildCount() > 0 && getChildAt(0).getRight() - scrollX - getWidth() > 0) {
						scrollBy(deltaX, 0);
					} else {
						scrollBy(deltaX / 3, 0);
					}
				}

			}
			break;
		case MotionEvent.ACTION_UP:
			if (touchState == TOUCH_STATE_SCROLLING) {
				int scrollX = getScrollX();
				// If the content is narrower than the view or scrolled left of 0, the strip
				// springs back to 0 in 200 ms. Otherwise, with right end 500, width 360 and
				// scrollX 180, the gap is -40, so it scrolls back to 140 to align the right edges.
				if (getChildCount() == 0 || getChildAt(0).getRight() < getWidth() || scrollX < 0) {
					scroller.startScroll(scrollX, getScrollY(), 0 - scrollX, 0, 200);
					invalidate();
				} else if (getChildCount() > 0 && getChildAt(0).getRight() - scrollX - getWidth() < 0) {
					scroller.startScroll(scrollX, getScrollY(), getChildAt(0).getRight() - getWidth() - scrollX, 0, 200);
					invalidate();
				}
				touchState = TOUCH_STATE_REST;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		// Always consumes the event, so moves and the up keep arriving after an intercept.
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public void add(String caption, String tag) {
		// Root gets 100 dp and the others 140 dp. Both this and isRootTag must read the count
		// before the new view is added.
		int width = (int) UnitConverter.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, getChildCount() == 0 ? 100 : 140);
		boolean isRootTag = getChildCount() == 0;
		// Listeners hear the new tag before its view exists.
		setCurrentTag(tag);
		if (!isRootTag) {
			// Room left on screen to the right of the newest item. With screenWidth 1080, scrollX
			// 0, right edge 1000 and width 140, the room is 80, so the strip scrolls 60 further;
			// computeScroll advances it on later redraws.
			int beleft = screenWidth + getScrollX() - getChildAt(0).getRight();
			if (beleft < width) {
				scroller.startScroll(getScrollX(), getScrollY(), width - beleft, 0, 200);
			}
		}

		// 全部设置为不选中
		for (CheckedRelativeLayout checkedRelativeLayout : ViewUtil.findViewsByType(this, CheckedRelativeLayout.class)) {
			checkedRelativeLayout.setChecked(false);
		}
		final CheckedRelativeLayout layout = new CheckedRelativeLayout(getContext());
		layout.setTag(tag);
		layout.setBackgroundResource(isRootTag ? R.drawable.tree_allow_root : R.drawable.tree_allow);
		// Checked before the listener is attached below, so this does not start the removal path.
		layout.setChecked(true);
		TextView textview = new TextView(getContext());
		textview.setText(caption);
		textview.setTextColor(Color.BLACK);
		textview.setSingleLine();
		textview.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		// Keeps the caption clear of the strip that the older neighbour overlaps.
		layoutParams.leftMargin = allowWidth;
		layout.addView(textview, layoutParams);
		final CommonTranslateRelativeLayout alphaTranslateRelativeLayout = new CommonTranslateRelativeLayout(getContext());
		alphaTranslateRelativeLayout.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		alphaTranslateRelativeLayout.addView(layout, overlayParams);
		// Runs once: show needs the wrapper's final size for its bitmaps, so it waits for the
		// first layout and then unregisters.
		alphaTranslateRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				CompatibleUtil.removeOnGlobalLayoutListener(alphaTranslateRelativeLayout.getViewTreeObserver(), this);
				alphaTranslateRelativeLayout.show(200);
			}
		});
		// Index 0 makes the new item the rightmost one in onLayout.
		addView(alphaTranslateRelativeLayout, 0, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setOnCheckedChangeListener(new CheckedRelativeLayout.OnCheckedChangeListener() {
			public void onCheckedChanged(CheckedRelativeLayout layout, boolean isChecked) {
				if (isChecked) {
					// 关闭该容器右边的所有视口
					ArrayList<View> removeViews = new ArrayList<View>();
					// Newer items sit at lower indexes, so everything before the tapped item's
					// wrapper is newer. With children C, B, A and B tapped, only C is collected;
					// tapping the newest collects nothing.
					for (int i = 0, len = getChildCount(); i < len; i++) {
						View view = getChildAt(i);
						if (view.equals(layout.getParent())) {
							break;
						}
						removeViews.add(view);
					}
					for (int i = 0, len = removeViews.size(); i < len; i++) {
						View view = removeViews.get(i);
						// Only the removed item next to the tapped one plays the hide wipe. The
						// framework keeps drawing a removed view while its animation runs.
						if (i == len - 1) {
							((CommonTranslateRelativeLayout) view).hide(200);
						}
						removeView(view);
					}
					if (getChildCount() > 0) {
						// Older items keep their positions when newer ones go, so the right edge
						// from the last layout is still current. The strip then aligns its right
						// end with the view or returns to 0.
						if (getChildAt(0).getRight() > getWidth()) {
							scroller.startScroll(getScrollX(), getScrollY(), getChildAt(0).getRight() - getWidth() - getScrollX(), 0, 200);
						} else {
							scroller.startScroll(getScrollX(), getScrollY(), 0 - getScrollX(), 0, 200);
						}
					}
					String tag = layout.getTag().toString();
					setCurrentTag(tag);
					if (onBackListener != null) {
						onBackListener.backto(tag);
					}
				}
			}
		});
	}

	public void back() {
		ArrayList<CheckedRelativeLayout> layouts = ViewUtil.findViewsByType(this, CheckedRelativeLayout.class);
		// Needs at least two layouts. Checking the second one in ViewUtil's order runs the same
		// removal and back notification as a tap.
		if (layouts.size() > 1) {
			CheckedRelativeLayout layout = layouts.get(1);
			layout.setChecked(true);
		}
	}

	protected void setCurrentTag(String value) {
		currentTag = value;
		if (onTagChangedListener != null) {
			onTagChangedListener.changed(currentTag);
		}
	}

	public String getCurrentTag() {
		return currentTag;
	}

	public void setOnBackListener(OnBackListener value) {
		onBackListener = value;
	}

	public void setOnTagChangedListener(OnTagChangedListener value) {
		onTagChangedListener = value;
	}
}
