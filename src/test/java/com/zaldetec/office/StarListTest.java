/*
 * Checks the starred-files view reached through the browse-type popup. start writes a.txt of four
 * bytes, b.txt of two and a folder sub, waits for three rows and stars the named files from their
 * rows. starList picks a popup entry and returns the data_lv list, which is absent again after 文档
 * (documents) is chosen. The tests open, unstar and delete from the 星标文件 (starred files) list and
 * then switch back to documents.
 */
package com.zaldetec.office;

import static com.zaldetec.office.AppDriver.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.office.activity.FileManagerMainActivity;
import com.zaldetec.office.activity.OperateFileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The starred files list. */
@RunWith(RobolectricTestRunner.class)
public class StarListTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FileManagerMainActivity main;

	/** Starts on a folder with a.txt and b.txt, starring the named ones from their rows. */
	private File start(String... starred) throws Exception {
		File root = mount(tmp.getRoot());
		write(root, "a.txt", "aaaa");
		write(root, "b.txt", "bb");
		folder(root, "sub");
		main = startMain();
		waitFor(() -> topList(main).getCount() == 3);
		// Stars are set from the main list, so the star view opens with them already in place.
		for (String name : starred) {
			star(topList(main), name);
		}
		return root;
	}

	/**
	 * The returned list can be null when the chosen view has no data_lv.
	 */
	private ListView starList(String entry) {
		click(main.findViewById(R.id.browse_type_llyt));
		click(popupItem(entry));
		return (ListView) main.findViewById(R.id.data_lv);
	}

	@Test
	public void showsStarredRowsAndOpensThemThenReloads() throws Exception {
		start("a.txt", "b.txt");
		ListView list = starList("星标文件");
		waitFor(() -> list.getCount() == 2);
		// The star view hides the more button.
		assertEquals(View.GONE, main.findViewById(R.id.more_btn).getVisibility());
		// Volume up must not close the main activity here.
		key(main, KeyEvent.KEYCODE_VOLUME_UP);
		assertFalse(main.isFinishing());
		int a = find(list, "a.txt");
		// a.txt holds four bytes, shown as 4B.
		assertEquals("4B", ((TextView) row(list, a).findViewById(R.id.size_tv)).getText().toString());
		assertTrue(((TextView) row(list, a).findViewById(R.id.date_tv)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));

		tap(list, "a.txt");
		OperateFileActivity op = follow(main, OperateFileActivity.class);
		assertEquals("a.txt", ((TextView) op.findViewById(R.id.name_tv)).getText().toString());
		click(op.findViewById(R.id.star_iv));
		click(op.findViewById(R.id.back_btn));
		finishTo(main, op);
		// Unstarring in the details screen and coming back reloads the star list, leaving b.txt
		// alone at index 0.
		waitFor(() -> list.getCount() == 1);
		assertEquals(0, find(list, "b.txt"));
	}

	@Test
	public void starIconUnstarsAndLongPressDeletes() throws Exception {
		File root = start("a.txt", "b.txt");
		ListView list = starList("星标文件");
		waitFor(() -> list.getCount() == 2);

		click(row(list, find(list, "a.txt")).findViewById(R.id.star_iv));
		// The row's star icon removes the row at once, with no wait, and leaves the file on disk.
		assertEquals(1, list.getCount());
		assertEquals(1, starredRows().size());
		assertTrue(new File(root, "a.txt").exists());

		longPress(list, "b.txt");
		assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
		click(popupItem("删除"));
		confirm();
		// Delete from the star list removes both the file and its star; the empty list then shows
		// the result layout.
		assertEquals(0, starredRows().size());
		assertFalse(new File(root, "b.txt").exists());
		assertEquals(View.VISIBLE, main.findViewById(R.id.result_llyt).getVisibility());
	}

	@Test
	public void emptyStarListShowsResultAndDocumentReturnsToRoot() throws Exception {
		start();
		starList("星标文件");
		// The result layout sits beside data_lv under the same parent and shows when no file is
		// starred.
		waitFor(() -> main.findViewById(R.id.data_lv) != null
				&& ((View) main.findViewById(R.id.data_lv).getParent()).findViewById(R.id.result_llyt).getVisibility() == View.VISIBLE);

		starList("文档");
		// Back in documents the data_lv list is gone, the more button returns and the root lists
		// three rows with sub first.
		assertNull(main.findViewById(R.id.data_lv));
		assertEquals(View.VISIBLE, main.findViewById(R.id.more_btn).getVisibility());
		waitFor(() -> topList(main).getCount() == 3);
		assertEquals(0, find(topList(main), "sub"));
	}
}
