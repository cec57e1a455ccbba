/*
 * Base screen that prepares a LayoutInflater in onCreate and, whenever a layout ID is set as
 * content, runs initViews and then initListeners, so subclasses look up their views before wiring
 * listeners to them.
 */
package com.zaldetec.office.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

/**
 * 所有界面的基类：setContentView返回时已执行initViews和initListeners
 */
public class BaseActivity extends FragmentActivity {

	protected LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initViews();
		initListeners();
	}

	/** 查找控件 */
	protected void initViews() {
	}

	/** 设置监听 */
	protected void initListeners() {
	}
}
