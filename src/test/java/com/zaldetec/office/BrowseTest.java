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

/** Jobs 1, 2 and 12: start, browse folders, back key. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startShowsFoldersFirstThenFilesWithSizes() throws Exception {
		File root = mount(tmp.getRoot());
		write(root, "b.txt", "12345");
		folder(root, "zdir");
		FileManagerMainActivity main = startMain();

		assertTrue(BaseApplication.IsShow);
		assertEquals("文件管理", ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
		CommonTreeIndicator indicator = (CommonTreeIndicator) main.findViewById(R.id.tree_indicator);
		assertEquals("文件管理", indicator.getCurrentTag());
		ListView list = topList(main);
		waitFor(() -> list.getCount() == 2);
		assertEquals(0, find(list, "zdir"));
		assertEquals(1, find(list, "b.txt"));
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
		assertEquals(2, com.zaldetec.office.util.ViewUtil.findViewsByType(indicator, CheckedRelativeLayout.class).size());

		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		settle();
		assertEquals("文件管理", indicator.getCurrentTag());
		assertEquals(1, find(topList(main), "top.txt"));
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
