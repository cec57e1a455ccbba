/*
 * Drives the details screen that opens when a file row is tapped in the main list. Each test
 * mounts a temporary folder as storage, writes files, starts the main activity and waits for its
 * list before acting. The open helper taps a row and follows to the started OperateFileActivity;
 * back plus finishTo returns control to main so another row can be opened. Results are read from
 * visibility, text, the drawable resource a background was made from, and started intents. The
 * picture test draws the viewer into a bitmap and measures where the red pixels land to check fit,
 * zoom, pan and rotation.
 */
package com.zaldetec.office;

import static com.zaldetec.office.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zaldetec.office.activity.FileManagerMainActivity;
import com.zaldetec.office.activity.OperateFileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The details screen: info, open with, star, delete, picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class FileDetailsTest {

	/**
	 * A fresh folder per test, mounted as the storage root, so each test starts only from files it
	 * wrote itself.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by each test after startup; open reads it, so it must be assigned before open is called.
	 */
	private FileManagerMainActivity main;

	/**
	 * Taps the row with the given name in the top list and returns the activity that tap started,
	 * as the details type.
	 */
	private OperateFileActivity open(String name) {
		tap(topList(main), name);
		return follow(main, OperateFileActivity.class);
	}

	/**
	 * Resource id the view's background drawable was created from, used to tell icons such as
	 * favorite_n and favorite_p apart.
	 */
	private static int resId(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void textFileShowsInfoAndOpensAsPlainText() throws Exception {
		File root = mount(tmp.getRoot());
		File txt = write(root, "note.txt", "hello");
		// An ending with no known type, used later to reach the cannot-open path.
		write(root, "odd.qqq", "?");
		main = startMain();
		// Both files must be listed before any row can be tapped.
		waitFor(() -> topList(main).getCount() == 2);

		OperateFileActivity op = open("note.txt");
		assertEquals(View.VISIBLE, op.findViewById(R.id.info_llyt).getVisibility());
		assertEquals(View.GONE, op.findViewById(R.id.pic_llyt).getVisibility());
		assertEquals("note.txt", ((TextView) op.findViewById(R.id.name_tv)).getText().toString());
		String day = ((TextView) op.findViewById(R.id.time_tv)).getText().toString();
		// Only the day prefix is compared, since the shown text may carry more than the day; the
		// day is the file's own lastModified in yyyy-MM-dd.
		assertTrue(day, day.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(txt.lastModified())));
		assertEquals(R.drawable.file_icon_txt, resId(op.findViewById(R.id.icon_iv)));

		click(op.findViewById(R.id.content));
		// getNextStartedActivity consumes the intent, so the later peek sees only what the odd
		// file starts.
		Intent view = shadowOf(op).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("text/plain", view.getType());
		assertEquals(Uri.fromFile(txt), view.getData());

		// Back, then finishTo, hands control back to main so the next open can tap the list again.
		click(op.findViewById(R.id.back_btn));
		finishTo(main, op);
		OperateFileActivity odd = open("odd.qqq");
		click(odd.findViewById(R.id.content));
		// 无法打开 means cannot open; the toast only has to start with it.
		assertTrue(toast().startsWith("无法打开"));
		// No view intent may follow for the unknown ending.
		assertFalse(Intent.ACTION_VIEW.equals(shadowOf(odd).peekNextStartedActivity().getAction()));
	}

	@Test
	public void starIsStoredAndShownAgain() throws Exception {
		File root = mount(tmp.getRoot());
		File txt = write(root, "a.txt", "a");
		main = startMain();
		waitFor(() -> topList(main).getCount() == 1);

		OperateFileActivity op = open("a.txt");
		View star = op.findViewById(R.id.star_iv);
		// favorite_n is the unstarred icon and favorite_p the starred one.
		assertEquals(R.drawable.favorite_n, resId(star));
		click(star);
		// The star is stored under the file's full path as soon as the icon is clicked.
		assertTrue(starred(txt.getPath()));
		assertEquals(R.drawable.favorite_p, resId(star));
		click(op.findViewById(R.id.back_btn));
		finishTo(main, op);

		// Reopening shows that the star is read back from storage, not kept in the closed screen.
		op = open("a.txt");
		star = op.findViewById(R.id.star_iv);
		assertEquals(R.drawable.favorite_p, resId(star));
		click(star);
		assertFalse(starred(txt.getPath()));
		assertEquals(R.drawable.favorite_n, resId(star));
	}

	@Test
	public void deleteRemovesFileAndStarAndRefreshesList() throws Exception {
		File root = mount(tmp.getRoot());
		File txt = write(root, "gone.txt", "a");
		write(root, "stay.txt", "b");
		main = startMain();
		waitFor(() -> topList(main).getCount() == 2);

		OperateFileActivity op = open("gone.txt");
		// Starring first lets the test check that delete also drops the star.
		click(op.findViewById(R.id.star_iv));
		click(op.findViewById(R.id.delete_btn));
		confirm();
		assertFalse(txt.exists());
		assertFalse(starred(txt.getPath()));
		// The details screen returns RESULT_OK; once back in main the list shrinks from two rows
		// to one.
		assertEquals(Activity.RESULT_OK, shadowOf(op).getResultCode());
		finishTo(main, op);
		waitFor(() -> topList(main).getCount() == 1);
		// find gives -1 when no row holds the name.
		assertEquals(-1, find(topList(main), "gone.txt"));
	}

	/** Bounds {left, top, right, bottom} of the red pixels that the viewer draws. */
	private static int[] drawn(View view) {
		// Draws the view as it would appear into a bitmap of the view's own size.
		Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));
		// Starts inverted so the first red pixel sets all four bounds; with no red pixel the box
		// stays {MAX_VALUE, MAX_VALUE, -1, -1}.
		int[] box = { Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1 };
		for (int y = 0; y < out.getHeight(); y++) {
			for (int x = 0; x < out.getWidth(); x++) {
				// Strong red with little green picks the picture's pixels and skips the background
				// and blended edges.
				if (Color.red(out.getPixel(x, y)) > 200 && Color.green(out.getPixel(x, y)) < 50) {
					box[0] = Math.min(box[0], x);
					box[1] = Math.min(box[1], y);
					box[2] = Math.max(box[2], x);
					box[3] = Math.max(box[3], y);
				}
			}
		}
		return box;
	}

	@Test
	public void pictureZoomsRotatesAndPans() throws Exception {
		File root = mount(tmp.getRoot());
		// A 40 by 20 solid red picture, two to one wide, so when fitted its height is half the
		// view width.
		Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(new File(root, "pic.png"))) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		main = startMain();
		waitFor(() -> topList(main).getCount() == 1);

		OperateFileActivity op = open("pic.png");
		assertEquals(View.GONE, op.findViewById(R.id.info_llyt).getVisibility());
		assertEquals(View.VISIBLE, op.findViewById(R.id.pic_llyt).getVisibility());
		View pic = op.findViewById(R.id.pic_iv);
		// Measuring needs a view that has been laid out.
		waitFor(() -> pic.getWidth() > 0);
		int[] fit = drawn(pic);
		int fitHeight = fit[3] - fit[1] + 1;
		// At fit the red spans the full view width; for a 480 px wide view that is x 0 to 479 and
		// about 240 px tall, within 2 px.
		assertEquals(pic.getWidth() - 1, fit[2] - fit[0]);
		assertEquals(pic.getWidth() / 2, fitHeight, 2);

		click(op.findViewById(R.id.pic_browser_btn_zoom_in));
		int[] big = drawn(pic);
		// One zoom-in scales by 1.25: a 240 px fitted height becomes about 300.
		assertEquals(fitHeight * 1.25, big[3] - big[1] + 1, 2);
		click(op.findViewById(R.id.pic_browser_btn_zoom_out));
		// One zoom-out returns the exact fit bounds.
		assertArrayEquals(fit, drawn(pic));

		// A drag 40 px down moves the top edge of the red area by the same 40 px.
		touch(pic, MotionEvent.ACTION_DOWN, 100, 100);
		touch(pic, MotionEvent.ACTION_MOVE, 100, 140);
		touch(pic, MotionEvent.ACTION_UP, 100, 140);
		int[] moved = drawn(pic);
		assertEquals(fit[1] + 40, moved[1], 2);

		click(op.findViewById(R.id.pic_browser_btn_rotate));
		int[] turned = drawn(pic);
		// After rotation the wide picture stands taller than it is wide.
		assertTrue(turned[3] - turned[1] > turned[2] - turned[0]);

		for (int i = 0; i < 4; i++) {
			click(op.findViewById(R.id.pic_browser_btn_zoom_out));
		}
		int[] least = drawn(pic);
		// Four zoom-outs are expected to leave the red width at a quarter of the rotated width,
		// within 2 px.
		assertEquals((turned[2] - turned[0] + 1) / 4.0, least[2] - least[0] + 1, 2);
	}
}
