/*
 * Calls the util helpers directly with the application context and temporary files. It checks size
 * text, icon choice by ending, paste results, the app folder under mounted storage, and the intent
 * type that openFile picks. Intents and toasts are read back through Robolectric shadows.
 */
package com.zaldetec.office;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zaldetec.office.util.DirectoryUtil;
import com.zaldetec.office.util.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The file rules that listing, paste, move and open rest on. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {

	/**
	 * A fresh folder per test holds the files these helpers read and write.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void sizesAndIconsShownInRows() {
		// Below 1024 the size stays in bytes; 1536 is 1.5 × 1024 and 1572864 is 1.5 × 1024 × 1024,
		// both shown with two decimals.
		assertEquals("1023B", FileUtil.getFileSize(1023));
		assertEquals("1.50KB", FileUtil.getFileSize(1536));
		assertEquals("1.50MB", FileUtil.getFileSize(1572864));
		// The ending is matched without regard to case; an unknown ending, or no dot at all, gives
		// the unknown icon.
		assertEquals(R.drawable.file_icon_txt, FileUtil.getFileIconByName("A.TXT"));
		assertEquals(R.drawable.file_icon_nukown, FileUtil.getFileIconByName("a.qqq"));
		assertEquals(R.drawable.file_icon_nukown, FileUtil.getFileIconByName("README"));
	}

	@Test
	public void pasteCopiesFilesAndFolderContentsButNeverOverwrites() throws Exception {
		File src = tmp.newFolder("src");
		File a = AppDriver.write(src, "a.txt", "one");
		AppDriver.write(AppDriver.folder(src, "inner"), "b.txt", "two");
		File to = tmp.newFolder("to");
		Application app = RuntimeEnvironment.getApplication();

		// paste returns 0 when the copy is made, 1 when the target name already exists and -1 when
		// the source is absent.
		assertEquals(0, FileUtil.paste(app, a.getPath(), to.getPath()));
		assertEquals("one", new String(java.nio.file.Files.readAllBytes(new File(to, "a.txt").toPath())));
		assertEquals(1, FileUtil.paste(app, a.getPath(), to.getPath()));
		assertEquals(-1, FileUtil.paste(app, new File(src, "none").getPath(), to.getPath()));

		File merged = new File(tmp.getRoot(), "merged");
		// Pasting a folder into a path that does not exist yet creates it and copies nested
		// folders too.
		assertEquals(0, FileUtil.paste(app, src.getPath(), merged.getPath()));
		assertTrue(new File(merged, "a.txt").isFile());
		assertTrue(new File(merged, "inner/b.txt").isFile());
	}

	@Test
	public void appDirectoryOnlyUnderMountedStorage() {
		// With no storage mounted there is no app folder; after mount it is DCIM/Camera/APP under
		// the root, created by the call.
		assertNull(DirectoryUtil.getAppDirectory());
		File root = AppDriver.mount(tmp.getRoot());
		assertEquals(new File(root, "DCIM/Camera/APP").getPath(), DirectoryUtil.getAppDirectory());
		assertTrue(new File(root, "DCIM/Camera/APP").isDirectory());
	}

	@Test
	public void openPicksIntentByEndingOrSaysWhy() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// x.JPG checks that endings are matched without case, and .docx is expected to map to
		// application/msword.
		String[][] cases = { { "x.zip", "application/zip" }, { "x.rar", "application/x-rar-compressed" },
				{ "x.JPG", "image/*" }, { "x.docx", "application/msword" }, { "x.apk", "application/vnd.android.package-archive" } };
		for (String[] c : cases) {
			// Empty files suffice, as only the ending decides the type; getNextStartedActivity
			// consumes each intent, so each case reads its own.
			FileUtil.openFile(app, AppDriver.write(tmp.getRoot(), c[0], "").getPath());
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(c[0], Intent.ACTION_VIEW, intent.getAction());
			assertEquals(c[0], c[1], intent.getType());
		}
		FileUtil.openFile(app, new File(tmp.getRoot(), "missing.txt").getPath());
		// 文件本地不存在！ says the file is not present locally; in that case no activity starts.
		assertEquals("文件本地不存在！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
