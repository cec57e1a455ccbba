/*
 * Checks Reflector paths over small nested test types, ClassesMatcher equality, and the words
 * DateUtil gives for today and tomorrow, without Robolectric.
 */
package com.zaldetec.office;

import static org.junit.Assert.*;

import com.zaldetec.office.util.ClassesMatcher;
import com.zaldetec.office.util.DateUtil;
import com.zaldetec.office.util.Reflector;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The date and reflection helpers in util. */
public class UtilRulesTest {

	/**
	 * Innermost target of the dotted paths; width is the field that gets written and read.
	 */
	static class Leaf {
		int width;
	}

	static class Page {
		Leaf leaf = new Leaf();

		/**
		 * Returns the same object, so a path can pass through a no-argument call and still reach
		 * the same leaf.
		 */
		Page self() {
			return this;
		}
	}

	static class Doc {
		Page page = new Page();
	}

	@Test
	public void reflectorFollowsWholePathsAndReportsMisses() throws Exception {
		Doc doc = new Doc();
		// Dots step through fields and a name ending in () calls that method; the extra arrays
		// give the call's arguments and parameter types.
		Reflector.set(doc, 5, "page.leaf.width");
		assertEquals(5, doc.page.leaf.width);
		Reflector.set(doc, 7, "page.self().leaf.width", new Object[0], new Class[0]);
		assertEquals(7, doc.page.leaf.width);
		assertEquals(7, Reflector.get(doc, "page.self().leaf.width"));

		// A missing member gives null from get, and set on a missing path leaves the values
		// unchanged without throwing to the caller.
		assertNull(Reflector.get(doc, "page.missing()"));
		Reflector.set(doc, 1, "none.width");
		assertEquals(7, doc.page.leaf.width);

		// Matchers compare equal when their parameter types match.
		assertTrue(new ClassesMatcher(new Class[] { int.class }).equals(new ClassesMatcher(new Class[] { int.class })));
		assertFalse(new ClassesMatcher(new Class[] { int.class }).equals(new ClassesMatcher(new Class[] { long.class })));
	}

	@Test
	public void dateDistanceTellsTomorrowFromToday() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar day = Calendar.getInstance();
		// 今天 means today and 未来 means future; the tomorrow date is one day after the same
		// Calendar.
		assertEquals("今天", DateUtil.getDateDistance(format.format(day.getTime())));
		day.add(Calendar.DATE, 1);
		assertEquals("未来", DateUtil.getDateDistance(format.format(day.getTime())));
	}
}
