/*
 * Holds request-code and type constants and wraps the ad SDKs behind static helpers. Most helpers
 * do nothing unless BaseApplication.IsShow is true, so ads depend on BaseApplication.onCreate
 * having run; openAMCc skips that check and is reached through openAdvert.
 */
package com.zaldetec.office;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nbapp.chzxb.Fbh;
import com.zxapp.amc.Uji;
import com.zxapp.nbjb.BZXBanView;
import com.zxapp.nbjb.BZXManager;
import com.zxapp.nbjb.BZXMiniView;
import com.zxapp.nbjb.JTools;

public class CommonStatic {

	public static final String JF_APP_ID = "YOUR_JF_APP_ID";
	// 应用APPid
	public static final String AM_APP_ID = "YOUR_AM_APP_ID";

	/**
	 * Compared against today's date in BaseApplication.onCreate to set IsShow.
	 */
	public static final String AD_SHOW_DATE = "2015-11-3";

	public static final int INTENT_OPERATE_FILE_ACTIVITY_REQUEST = 0;
	public static final int INTENT_CREATE_FOLDER_ACTIVITY_REQUEST = 1;
	public static final int INTENT_EDIT_FILE_ACTIVITY_REQUEST = 2;

	public static final int OPERATE_BROWSE_TYPE = 0;
	public static final int OPERATE_CREATE_TYPE = 1;
	public static final int OPERATE_DELETE_TYPE = 2;
	public static final int OPERATE_EDIT_TYPE = 3;
	public static final int OPERATE_MOVE_TYPE = 4;

	public static final int BROWSE_FILE_TYPE = 0;
	public static final int BROWSE_STAR_TYPE = 1;
	public static final int BROWSE_SORT_TYPE = 2;

	public static final int KG_AD_TYPE = 1;

	/**
	 * openAMCc runs before openAMCb, and both only when IsShow is true.
	 */
	public static void openAdvert(Activity context) {
		if (BaseApplication.IsShow) {
			 openAMCc();
			 openAMCb(context);
		}
	}

	public static void openLjCp(Activity context) {
		if (BaseApplication.IsShow) {
		}  
	}

	public static void openJFC(Context context, int showtype) {
		if (BaseApplication.IsShow) {
		}
	}

	/**
	 * Initializes the JF SDK on every call, then adds a banner to layoutview: showtype 1 adds a
	 * BZXBanView with default params, 2 adds a BZXMiniView pinned bottom-center using JTools
	 * params, and any other value adds nothing.
	 */
	public static void openJFB(Activity context, ViewGroup layoutview,
			int showtype) {
		if (BaseApplication.IsShow) {
			
			BZXManager.init(context, CommonStatic.JF_APP_ID, "official");

			if (showtype == 1) {
				BZXBanView bZXBanView = new BZXBanView(context);

				layoutview.addView(bZXBanView);
			} else if (showtype == 2) {
				BZXMiniView banner = new BZXMiniView(context);
				FrameLayout.LayoutParams layoutParams = JTools
						.getMiniLayoutParams(context);
				layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				layoutview.addView(banner, layoutParams);
			}
		}
	}

	public static void openJFP(Context context) {
	}

	public static void openAMCb(Context context) {
		if (BaseApplication.IsShow) {
			
			Fbh ibh = Fbh.getInstance(context, AM_APP_ID);
	        ibh.setType(context, false, true);
	        ibh.start(context);
 
		}
	}

	/**
	 * Has no IsShow check of its own and reads BaseApplication.Instance, so
	 * BaseApplication.onCreate must have run first.
	 */
	public static void openAMCc() {
		Uji.getInstance(BaseApplication.Instance.getApplicationContext(),
				AM_APP_ID).s(true, true,true);
	}
	
	public static void exitAdvert(Context context) {
		if (BaseApplication.IsShow) {
			openJFC(context,KG_AD_TYPE );
		}
	}

	/**
	 * Unlike GONE, INVISIBLE keeps the button's layout space.
	 */
	public static void setShowWallBtn(View btnwall) {
		btnwall.setVisibility(View.INVISIBLE);
	}

}
