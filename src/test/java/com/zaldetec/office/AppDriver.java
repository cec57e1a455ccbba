package com.zaldetec.office;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.office.activity.FileManagerMainActivity;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.database.FileManagerDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric the way a user does: storage, start, taps, dialogs. */
public final class AppDriver {

	private AppDriver() {
	}

	/** Mounts external storage at dir. */
	public static File mount(File dir) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
		return dir;
	}

	public static File write(File dir, String name, String text) throws IOException {
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(text.getBytes("UTF-8"));
		}
		return f;
	}

	public static File folder(File dir, String name) {
		File f = new File(dir, name);
		assertTrue(f.mkdirs());
		return f;
	}

	public static FileManagerMainActivity startMain() {
		FileManagerMainActivity main = Robolectric.buildActivity(FileManagerMainActivity.class).setup().get();
		settle();
		return main;
	}

	/** Runs the main looper, with time passing, while worker threads finish and a progress dialog shows. */
	public static void settle() {
		// Runs at least 16 rounds, even with no dialog, so worker threads have time to start. It
		// stops at 1000 rounds even if a progress dialog is still showing.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			sleep(5);
			Dialog latest = ShadowDialog.getLatestDialog();
			if (i >= 15 && !(latest instanceof ProgressDialog && latest.isShowing())) {
				return;
			}
		}
	}

	/** Keeps the main looper going until condition holds, at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// 1000 rounds of 10 ms real sleep is about ten seconds. Each round also advances the
		// looper by 50 ms.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep(10);
		}
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** The list on top of the folder stack of a browsing screen. */
	public static ListView topList(Activity activity) {
		// The content frame holds one child per opened folder. The last child is the deepest one.
		View indicator = activity.findViewById(R.id.tree_indicator);
		ViewGroup frame = (ViewGroup) ((View) indicator.getParent()).findViewById(R.id.content);
		return (ListView) frame.getChildAt(frame.getChildCount() - 1).findViewById(R.id.list_view);
	}

	public static View row(ListView list, int position) {
		View v = list.getChildAt(position - list.getFirstVisiblePosition());
		// For a row scrolled out of view, a detached view is built from the adapter.
		return v != null ? v : list.getAdapter().getView(position, null, list);
	}

	/** Position of the row whose name is name, -1 if none. */
	public static int find(ListView list, String name) {
		for (int i = 0; i < list.getCount(); i++) {
			if (name.equals(((TextView) row(list, i).findViewById(R.id.name_tv)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	public static void tap(ListView list, String name) {
		int position = find(list, name);
		// Clicks at a position, not a view, so a missing name arrives here as position -1.
		list.performItemClick(row(list, position), position, position);
		settle();
	}

	/** Presses the row's name and holds it past the long-press timeout, then lifts the finger. */
	public static void longPress(ListView list, String name) {
		View label = row(list, find(list, name)).findViewById(R.id.name_tv);
		int[] at = new int[2];
		int[] origin = new int[2];
		label.getLocationInWindow(at);
		list.getLocationInWindow(origin);
		// Converts to coordinates relative to the list, since the events are dispatched to the
		// list.
		float x = at[0] - origin[0] + label.getWidth() / 2f;
		float y = at[1] - origin[1] + label.getHeight() / 2f;
		touch(list, MotionEvent.ACTION_DOWN, x, y);
		// One second of looper time exceeds the long-press timeout before the finger is lifted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(list, MotionEvent.ACTION_UP, x, y);
		settle();
	}

	public static void touch(View view, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	public static boolean starred(String path) {
		FileManagerDao dao = new FileManagerDao(RuntimeEnvironment.getApplication());
		boolean starred = dao.isStarFile(path);
		dao.close();
		return starred;
	}

	/** The rows of the favourites table. */
	public static java.util.List<FileBean> starredRows() {
		FileManagerDao dao = new FileManagerDao(RuntimeEnvironment.getApplication());
		java.util.List<FileBean> rows = dao.findData();
		dao.close();
		return rows;
	}

	/** Taps the star icon of a row and waits until the favourites table has changed. */
	public static void star(ListView list, String name) {
		String path = ((FileBean) list.getAdapter().getItem(find(list, name))).getFile_path();
		boolean before = starred(path);
		click(row(list, find(list, name)).findViewById(R.id.star_iv));
		// Polls the table rather than settling, and fails after about ten seconds if the star
		// state never flips.
		waitFor(() -> starred(path) != before);
	}

	/** Presses a key on the activity as its window hands the key on. */
	public static boolean key(Activity activity, int keyCode) {
		// Calls onKeyDown directly and returns its result, without going through dispatchKeyEvent.
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** A volume key leaves the screen open; the back key closes it. */
	public static void assertOnlyBackCloses(Activity activity) {
		key(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertFalse(activity.isFinishing());
		key(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	public static void click(View view) {
		assertTrue(view.performClick());
		settle();
	}

	/** The view showing text in the latest popup window, or null. */
	public static TextView popupItem(String text) {
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Returns null when no such text exists, which makes a later click fail.
		return findText(window.getContentView(), text);
	}

	public static TextView findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Types a name in the create-folder dialog and presses OK. */
	public static void create(Activity dialog, String name) {
		((android.widget.EditText) dialog.findViewById(R.id.folder_name_edt)).setText(name);
		click(dialog.findViewById(R.id.ok_btn));
	}

	/** Presses the positive button of the latest alert dialog. */
	public static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Builds the activity that caller started last, from its intent. */
	public static <T extends Activity> T follow(Activity caller, Class<T> type) {
		// Only peeks, so finishTo can still take the same intent afterwards.
		Intent intent = shadowOf(caller).peekNextStartedActivity();
		assertTrue(intent.getComponent().getClassName().equals(type.getName()));
		T next = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return next;
	}

	/** Hands the result of the finished activity back to the caller that started it. */
	public static void finishTo(Activity caller, Activity done) {
		assertTrue(done.isFinishing());
		// Consumes the started intent. Run follow before this call, never after.
		Intent started = shadowOf(caller).getNextStartedActivity();
		shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		settle();
	}
}
