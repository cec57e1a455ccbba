/*
 * Robolectric tests that start the main screen on a temporary root holding one folder and three
 * one-byte files. They drive the more menu into folder creation and edit mode, and from edit mode
 * into deleting or moving checked files.
 */
package com.zaldetec.office;

import static com.zaldetec.office.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zaldetec.office.activity.CreateFolderActivity;
import com.zaldetec.office.activity.EditFileActivity;
import com.zaldetec.office.activity.FileManagerMainActivity;
import com.zaldetec.office.activity.MoveFileActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Create folder, edit with check boxes, move checked files. */
@RunWith(RobolectricTestRunner.class)
public class CreateEditMoveTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File root;
	private FileManagerMainActivity main;

	@Before
	public void start() throws Exception {
		root = mount(tmp.getRoot());
		folder(root, "sub");
		write(root, "a.txt", "a");
		write(root, "b.txt", "b");
		write(root, "c.txt", "c");
		main = startMain();
		// Four rows: sub plus a.txt, b.txt and c.txt.
		waitFor(() -> topList(main).getCount() == 4);
	}

	private void more(String item) {
		click(main.findViewById(R.id.more_btn));
		click(popupItem(item));
	}

	@Test
	public void createFolderChecksNameThenCreatesAndReloads() {
		more("新建");
		CreateFolderActivity create = follow(main, CreateFolderActivity.class);
		// A name made only of a space is rejected as empty.
		create(create, " ");
		assertEquals("文件夹名不能为空！", toast());
		create(create, "sub");
		assertEquals("已经存在该文件夹！", toast());
		// Both rejections keep the screen open for another try.
		assertFalse(create.isFinishing());

		create(create, "new");
		waitFor(create::isFinishing);
		assertTrue(new File(root, "new").isDirectory());
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(create).getResultCode());
		finishTo(main, create);
		waitFor(() -> topList(main).getCount() == 5);
		// A row index below 2 places new among the two folders, ahead of the files.
		assertTrue(find(topList(main), "new") < 2);
	}

	/**
	 * Each name passed in is tapped once, which checks it in edit mode.
	 */
	private EditFileActivity edit(String... checked) {
		more("编辑");
		EditFileActivity edit = follow(main, EditFileActivity.class);
		ListView list = (ListView) edit.findViewById(R.id.list_view);
		waitFor(() -> list.getCount() == 4);
		for (String name : checked) {
			tap(list, name);
		}
		return edit;
	}

	private static String text(Activity a, int id) {
		return ((Button) a.findViewById(id)).getText().toString();
	}

	@Test
	public void editChecksRowsAndDeletesThem() {
		EditFileActivity edit = edit();
		ListView list = (ListView) edit.findViewById(R.id.list_view);
		// Edit mode shows the check view on rows even before anything is checked.
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.checked_view).getVisibility());
		click(edit.findViewById(R.id.delete_btn));
		assertEquals("请先选择需要删除的文件！", toast());

		tap(list, "a.txt");
		tap(list, "c.txt");
		// Both buttons carry the checked count in parentheses.
		assertEquals("删除(2)", text(edit, R.id.delete_btn));
		assertEquals("移动(2)", text(edit, R.id.move_btn));
		click(edit.findViewById(R.id.delete_btn));
		confirm();
		// Only sub and b.txt remain listed.
		waitFor(() -> list.getCount() == 2);
		assertFalse(new File(root, "a.txt").exists());
		assertFalse(new File(root, "c.txt").exists());
		assertTrue(new File(root, "b.txt").exists());
		// With nothing checked after the delete, the count disappears from the label.
		assertEquals("删除", text(edit, R.id.delete_btn));

		click(edit.findViewById(R.id.back_btn));
		finishTo(main, edit);
		// Returning the result makes main reload its list down to the same two rows.
		waitFor(() -> topList(main).getCount() == 2);
	}

	@Test
	public void moveCopiesCheckedFilesIntoChosenFolder() {
		EditFileActivity edit = edit("a.txt", "b.txt");
		click(edit.findViewById(R.id.move_btn));
		MoveFileActivity move = follow(edit, MoveFileActivity.class);
		waitFor(() -> topList(move).getCount() == 4);
		// Entering sub makes it the folder the files are moved into.
		tap(topList(move), "sub");

		click(move.findViewById(R.id.select_btn));
		confirm();
		waitFor(() -> "黏贴文件成功！".equals(toast()));
		assertTrue(new File(root, "sub/a.txt").isFile());
		assertTrue(new File(root, "sub/b.txt").isFile());
		// The move screen now shows sub with the two new files.
		waitFor(() -> topList(move).getCount() == 2);

		click(move.findViewById(R.id.select_btn));
		confirm();
		// Moving the same files again fails because they already exist in sub.
		waitFor(() -> "文件存在，黏贴文件失败！".equals(toast()));

		// Folders created from the move screen go into the folder it is showing.
		click(move.findViewById(R.id.createfolder_btn));
		CreateFolderActivity create = follow(move, CreateFolderActivity.class);
		create(create, "inner");
		waitFor(create::isFinishing);
		finishTo(move, create);
		assertTrue(new File(root, "sub/inner").isDirectory());
		waitFor(() -> find(topList(move), "inner") == 0);
	}

	@Test
	public void moveAfterStorageIsRemovedOffersNoTargetAndBackCloses() {
		EditFileActivity edit = edit("a.txt");
		// Storage disappears after the files are checked but before the move screen opens.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
		click(edit.findViewById(R.id.move_btn));
		MoveFileActivity move = follow(edit, MoveFileActivity.class);
		// With no storage there is no destination, so the result layout shows and both actions are
		// hidden.
		assertEquals(View.VISIBLE, move.findViewById(R.id.result_llyt).getVisibility());
		assertEquals(View.GONE, move.findViewById(R.id.createfolder_btn).getVisibility());
		assertEquals(View.GONE, move.findViewById(R.id.select_btn).getVisibility());
		assertOnlyBackCloses(move);
	}
}
