/*
 * Publishes the application object in the static Instance field at startup and sets IsShow, the
 * flag CommonStatic's ad helpers check.
 */
package com.zaldetec.office;

import android.app.Application;

import com.zaldetec.office.util.DateUtil;

import java.util.Calendar;

public class BaseApplication extends Application {

	public static BaseApplication Instance;
	public static boolean IsShow = false;

	@Override
	public void onCreate() {
		Instance = this;
		super.onCreate();
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DATE);
		int c = DateUtil.compareDate(
				DateUtil.getRealDate(year, month, day),
				CommonStatic.AD_SHOW_DATE);
		// Only a positive compareDate result enables ads; zero or negative leaves IsShow false.
		if (c > 0) {
			IsShow = true;
		} else {
			IsShow = false;
		}
	}

}
