package com.zaldetec.office;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The start: mounts external storage at the folder given as -Dfolder=DIR, launches the manifest's
 * launcher activity as Android would, lets its list load and prints the title and the rows.
 * Not part of the normal test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// With no -Dfolder the current directory is mounted, made absolute so the mounted path is
		// complete.
		AppDriver.mount(new File(System.getProperty("folder", ".")).getAbsoluteFile());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The activity class is read from the manifest's launch intent, so the launcher is started
		// whatever its name.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(type, launch).setup().get();
		// Lets the list load before it is read.
		AppDriver.settle();
		System.out.println(((TextView) main.findViewById(R.id.title_tv)).getText());
		ListView list = AppDriver.topList(main);
		for (int i = 0; i < list.getCount(); i++) {
			String name = ((TextView) AppDriver.row(list, i).findViewById(R.id.name_tv)).getText().toString();
			TextView size = (TextView) AppDriver.row(list, i).findViewById(R.id.size_tv);
			// A hidden size view marks a folder, printed with a trailing slash.
			System.out.println(size.getVisibility() == TextView.VISIBLE ? name + "  " + size.getText() : name + "/");
		}
	}
}
