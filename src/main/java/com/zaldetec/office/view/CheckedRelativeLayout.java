/*
 * RelativeLayout that keeps a checked flag, exposes it to drawables as state_checked and reports
 * changes to one optional listener. A click only ever checks it, so unchecking has to come from
 * setChecked(false) or toggle called in code.
 */
package com.zaldetec.office.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * 可选中的RelativeLayout：点击即选中，选中状态反映到背景上
 */
public class CheckedRelativeLayout extends RelativeLayout implements Checkable {

	public static interface OnCheckedChangeListener {
		void onCheckedChanged(CheckedRelativeLayout layout, boolean isChecked);
	}

	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	private boolean checked;
	private OnCheckedChangeListener onCheckedChangeListener;

	public CheckedRelativeLayout(Context context) {
		super(context);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setChecked(true);
			}
		});
	}

	/** 只有状态改变时才通知监听 */
	@Override
	public void setChecked(boolean value) {
		// Skipping equal values means a repeated click on an already checked item neither redraws
		// nor notifies the listener.
		if (checked != value) {
			checked = value;
			// Refreshing before the callback means the listener already finds the background in
			// its new state.
			refreshDrawableState();
			if (onCheckedChangeListener != null) {
				onCheckedChangeListener.onCheckedChanged(this, checked);
			}
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved so mergeDrawableStates has room to add the checked state.
		int[] state = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			mergeDrawableStates(state, CHECKED_STATE_SET);
		}
		return state;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		onCheckedChangeListener = listener;
	}
}
