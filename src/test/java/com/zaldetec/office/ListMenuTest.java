/*
 * Exercises the long-press menu and the star icon on rows of the main list. Each test starts from
 * a mounted folder holding a.txt (three bytes) and a folder sub, with the stored paste text
 * cleared, and waits for both rows. sub is listed first and a.txt second, which the row indices
 * rely on. Menu items are found by their shown text: 复制 copy, 黏贴 paste, 重命名 rename, 删除 delete, 打开
 * open.
 */
package com.zaldetec.office;

import static com.zaldetec.office.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zaldetec.office.activity.FileManagerMainActivity;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.util.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** From the list: long-press menu, star icon in a row. */
@RunWith(RobolectricTestRunner.class)
public class ListMenuTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File root;
	private File txt;
	private FileManagerMainActivity main;

	@Before
	public void start() throws Exception {
		root = mount(tmp.getRoot());
		txt = write(root, "a.txt", "abc");
		folder(root, "sub");
		// Clearing the paste text keeps the paste item hidden until something is copied in the
		// test.
		SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setPasteText(null);
		main = startMain();
		waitFor(() -> topList(main).getCount() == 2);
	}

	/**
	 * Long-presses a row, then clicks the popup item with that text.
	 */
	private void menu(String row, String item) {
		longPress(topList(main), row);
		click(popupItem(item));
	}

	@Test
	public void copyThenPasteIntoFolderAndAgainReportsExists() {
		longPress(topList(main), "a.txt");
		// A long press opens the menu only and starts no activity.
		assertNull(shadowOf(main).peekNextStartedActivity());
		assertEquals(View.GONE, popupItem("黏贴").getVisibility());
		click(popupItem("复制"));

		longPress(topList(main), "sub");
		assertEquals(View.VISIBLE, popupItem("黏贴").getVisibility());
		click(popupItem("黏贴"));
		// Paste asks for confirmation before copying.
		confirm();
		waitFor(() -> "黏贴文件成功！".equals(toast()));
		assertTrue(new File(root, "sub/a.txt").isFile());

		// A second paste into sub meets the existing a.txt and reports that the file exists and
		// the paste failed.
		menu("sub", "黏贴");
		confirm();
		waitFor(() -> "文件存在，黏贴文件失败！".equals(toast()));
	}

	/**
	 * Types the name into the latest dialog and presses its right button.
	 */
	private void rename(String to) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.name_edit)).setText(to);
		click(dialog.findViewById(R.id.right_btn));
	}

	@Test
	public void renameMovesFileRowAndStarOnlyOfStarredFile() {
		menu("a.txt", "重命名");
		// A blank name is refused with the toast that the name cannot be empty, and the dialog
		// stays open for another try.
		rename("  ");
		assertEquals("名称不能为空！", toast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		rename("b.txt");
		assertTrue(new File(root, "b.txt").isFile());
		assertFalse(txt.exists());
		// The renamed row keeps index 1, after the folder.
		assertEquals(1, find(topList(main), "b.txt"));
		assertFalse(starred(new File(root, "b.txt").getPath()));

		// Starring b.txt first checks that rename moves the star from the old path to the new one.
		star(topList(main), "b.txt");
		menu("b.txt", "重命名");
		rename("c.txt");
		assertFalse(starred(new File(root, "b.txt").getPath()));
		assertTrue(starred(new File(root, "c.txt").getPath()));
	}

	@Test
	public void deleteRemovesFileRowAndStar() {
		star(topList(main), "a.txt");
		menu("a.txt", "删除");
		confirm();
		waitFor(() -> topList(main).getCount() == 1);
		assertFalse(txt.exists());
		assertEquals(-1, find(topList(main), "a.txt"));
		// Deleting from the menu also removes the file's star.
		assertTrue(starredRows().isEmpty());
	}

	@Test
	public void starIconInRowAddsAndRemoves() {
		// The icon view is taken before starring; the same view is expected to switch its
		// background.
		View icon = row(topList(main), 1).findViewById(R.id.star_iv);
		star(topList(main), "a.txt");
		java.util.List<FileBean> rows = starredRows();
		assertEquals(1, rows.size());
		assertEquals(txt.getPath(), rows.get(0).getFile_path());
		assertEquals("a.txt", rows.get(0).getFile_name());
		// The stored row records path, name and size 3, the byte count of abc.
		assertEquals(3, rows.get(0).getFile_size());
		assertEquals(R.drawable.favorite_p, shadowOf(icon.getBackground()).getCreatedFromResId());
		star(topList(main), "a.txt");
		assertTrue(starredRows().isEmpty());
		assertEquals(R.drawable.favorite_n, shadowOf(icon.getBackground()).getCreatedFromResId());
	}

	@Test
	public void openFromMenuStartsViewerForFileAndEntersFolder() {
		menu("a.txt", "打开");
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("text/plain", view.getType());

		menu("sub", "打开");
		ListView list = topList(main);
		// Opening a folder hides the top list while it keeps an adapter.
		waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.GONE);
	}
}
