/*
 * Robolectric tests that mount a temporary folder as external storage and start the main file
 * screen through AppDriver. They check listing order, folder navigation with the back key, the
 * path indicator and its dragging, reloading after child screens return, and the empty and
 * no-storage layouts.
 */
package com.zaldetec.office;

import static com.zaldetec.office.AppDriver.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.office.activity.FileManagerMainActivity;
import com.zaldetec.office.view.CheckedRelativeLayout;
import com.zaldetec.office.view.CommonTreeIndicator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Start, browse folders, back key, path indicator. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startShowsFoldersFirstThenFilesWithSizes() throws Exception {
		// zdir sorts after b.txt by name, so finding it at row 0 shows that folders are listed
		// ahead of files.
		File root = mount(tmp.getRoot());
		write(root, "b.txt", "12345");
		folder(root, "zdir");
		FileManagerMainActivity main = startMain();

		assertTrue(BaseApplication.IsShow);
		assertEquals("文件管理", ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
		CommonTreeIndicator indicator = (CommonTreeIndicator) main.findViewById(R.id.tree_indicator);
		assertEquals("文件管理", indicator.getCurrentTag());
		ListView list = topList(main);
		// The listing loads off the main thread, so the count is polled rather than read once.
		waitFor(() -> list.getCount() == 2);
		assertEquals(0, find(list, "zdir"));
		assertEquals(1, find(list, "b.txt"));
		// The five-byte file shows as 5B, while a folder row hides its size field entirely.
		assertEquals("5B", ((TextView) row(list, 1).findViewById(R.id.size_tv)).getText().toString());
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.size_tv).getVisibility());
	}

	@Test
	public void tapFolderPushesListAndBackReturns() throws Exception {
		File root = mount(tmp.getRoot());
		File sub = folder(root, "sub");
		write(sub, "inner.txt", "x");
		write(root, "top.txt", "y");
		FileManagerMainActivity main = startMain();
		waitFor(() -> topList(main).getCount() == 2);

		tap(topList(main), "sub");
		waitFor(() -> find(topList(main), "inner.txt") == 0);
		CommonTreeIndicator indicator = (CommonTreeIndicator) main.findViewById(R.id.tree_indicator);
		// One indicator item is for the root and one for sub.
		assertEquals(2, com.zaldetec.office.util.ViewUtil.findViewsByType(indicator, CheckedRelativeLayout.class).size());

		// onKeyDown returns false here, yet it still pops the list back to the root, and the
		// screen stays open.
		assertFalse(key(main, KeyEvent.KEYCODE_BACK));
		settle();
		assertEquals("文件管理", indicator.getCurrentTag());
		assertEquals(1, find(topList(main), "top.txt"));
		assertFalse(main.isFinishing());

		assertOnlyBackCloses(main);
	}

	@Test
	public void backWhileAFolderStillLoadsCrashesNothing() throws Exception {
		File big = folder(mount(tmp.getRoot()), "big");
		// Twenty thousand empty files keep the folder loading long enough for the back key to
		// arrive mid-load.
		for (int i = 0; i < 20000; i++) {
			assertTrue(new File(big, "f" + i).createNewFile());
		}
		java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions thrown on worker threads would not fail the test by themselves, so the
		// default handler collects them.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> errors.add(e));
		try {
			FileManagerMainActivity main = startMain();
			ListView list = topList(main);
			list.performItemClick(row(list, 0), 0, 0);
			// One idle pass lets the tap show the loading dialog without waiting for the load to
			// end.
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			// The back key first closes the loading dialog, then leaves the folder.
			org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
			key(main, KeyEvent.KEYCODE_BACK);
			// The loader gives no sign when it ends; three seconds is far more than it needs.
			for (int i = 0; i < 30 && errors.isEmpty(); i++) {
				Thread.sleep(100);
				org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			}
			// Comparing against "[]" puts any collected exception into the failure message.
			assertEquals("[]", errors.toString());
			assertEquals("文件管理", ((CommonTreeIndicator) main.findViewById(R.id.tree_indicator)).getCurrentTag());
		} finally {
			// Restoring the previous handler keeps it from leaking into later tests.
			Thread.setDefaultUncaughtExceptionHandler(old);
		}
	}

	@Test
	public void dragOnIndicatorScrollsByTheMoveAfterTheSlop() throws Exception {
		mount(tmp.getRoot());
		FileManagerMainActivity main = startMain();
		CommonTreeIndicator indicator = (CommonTreeIndicator) main.findViewById(R.id.tree_indicator);
		// The first move goes one pixel past this distance, and only the second move, 30 px
		// further, is expected to scroll.
		int slop = android.view.ViewConfiguration.get(main).getScaledTouchSlop() * 5;
		// Once on the root item, once beside it; a drag at the left edge moves at a third.
		for (float x : new float[] { 60, 300 }) {
			int before = indicator.getScrollX();
			touch(indicator, android.view.MotionEvent.ACTION_DOWN, x, 10);
			touch(indicator, android.view.MotionEvent.ACTION_MOVE, x + slop + 1, 10);
			touch(indicator, android.view.MotionEvent.ACTION_MOVE, x + slop + 31, 10);
			// The 30 px move after the threshold yields exactly 10 px, and a rightward drag lowers
			// scrollX.
			assertEquals(before - 10, indicator.getScrollX());
			// Lifting the finger ends the drag, so the second pass starts fresh.
			touch(indicator, android.view.MotionEvent.ACTION_UP, x + slop + 31, 10);
		}
	}

	@Test
	public void tapOnRootIndicatorGoesUpAndLaterRefreshKeepsRoot() throws Exception {
		File root = mount(tmp.getRoot());
		folder(folder(root, "sub"), "deeper");
		write(root, "top.txt", "y");
		FileManagerMainActivity main = startMain();
		waitFor(() -> topList(main).getCount() == 2);
		tap(topList(main), "sub");
		waitFor(() -> find(topList(main), "deeper") == 0);
		tap(topList(main), "deeper");
		CommonTreeIndicator indicator = (CommonTreeIndicator) main.findViewById(R.id.tree_indicator);
		// Items come newest first, so with three levels index 2 is the root item.
		java.util.List<CheckedRelativeLayout> items = com.zaldetec.office.util.ViewUtil.findViewsByType(indicator, CheckedRelativeLayout.class);
		assertEquals(3, items.size());

		// Tapping the root item jumps up two levels at once.
		click(items.get(2));
		assertEquals("文件管理", indicator.getCurrentTag());
		assertEquals(1, find(topList(main), "top.txt"));

		tap(topList(main), "top.txt");
		com.zaldetec.office.activity.OperateFileActivity op = follow(main, com.zaldetec.office.activity.OperateFileActivity.class);
		// Leaving the file screen hands a result back, which reloads the list; it must still show
		// the root, not the folder that was left earlier.
		click(op.findViewById(R.id.back_btn));
		finishTo(main, op);
		assertEquals(2, topList(main).getCount());
		assertEquals(0, find(topList(main), "sub"));
	}

	@Test
	public void tapTwoLevelsUpOnIndicatorThenCreateFolderThere() throws Exception {
		File root = mount(tmp.getRoot());
		File a = folder(root, "A");
		folder(folder(a, "B"), "C");
		FileManagerMainActivity main = startMain();
		tap(topList(main), "A");
		tap(topList(main), "B");
		tap(topList(main), "C");
		CommonTreeIndicator indicator = (CommonTreeIndicator) main.findViewById(R.id.tree_indicator);
		// With four items listed newest first, index 2 is A, two levels above C.
		click(com.zaldetec.office.util.ViewUtil.findViewsByType(indicator, CheckedRelativeLayout.class).get(2));

		click(main.findViewById(R.id.more_btn));
		click(popupItem("新建"));
		com.zaldetec.office.activity.CreateFolderActivity create = follow(main, com.zaldetec.office.activity.CreateFolderActivity.class);
		// The new folder must land in A, the folder the indicator returned to, not in C.
		create(create, "X");
		waitFor(create::isFinishing);
		assertTrue(new File(a, "X").isDirectory());
		finishTo(main, create);
		// Once the result comes back, A is listed again with B ahead of the new X.
		waitFor(() -> topList(main).getCount() == 2);
		assertEquals(0, find(topList(main), "B"));
		assertEquals(1, find(topList(main), "X"));
	}

	@Test
	public void emptyFolderAndMissingStorageShowResultLayout() throws Exception {
		File root = mount(tmp.getRoot());
		folder(root, "empty");
		FileManagerMainActivity main = startMain();
		tap(topList(main), "empty");
		View list = topList(main);
		// An empty folder replaces its list with the result layout.
		waitFor(() -> ((View) list.getParent()).findViewById(R.id.result_llyt).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());

		// Only the storage state changes, so a fresh main screen sees no mounted storage.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
		FileManagerMainActivity none = startMain();
		assertEquals(View.VISIBLE, none.findViewById(R.id.result_llyt).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.more_btn).getVisibility());
		click(none.findViewById(R.id.browse_type_llyt));
		// The starred view brings its own list, data_lv, even with storage removed.
		click(popupItem("星标文件"));
		assertNotNull(none.findViewById(R.id.data_lv));
		click(none.findViewById(R.id.browse_type_llyt));
		// Switching to the documents category removes that list and restores the no-storage
		// layout.
		click(popupItem("文档"));
		assertNull(none.findViewById(R.id.data_lv));
		assertEquals(View.VISIBLE, none.findViewById(R.id.result_llyt).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.more_btn).getVisibility());
		assertOnlyBackCloses(none);
	}
}
