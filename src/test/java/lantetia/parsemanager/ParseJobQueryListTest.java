/*
 * Runs the list jobs through ParseLantetiaManager and reads the skus out of each QueryData answer.
 * ParseJobQueryList lists a locale's fonts by ascending price, ParseJobQueryApkList lists fewer of
 * them newest first, and a locale with no fonts answers 999. The second test checks the cache
 * policy each job picks from a per-locale time kept in the ParseLantetiaManager shared
 * preferences.
 */
package lantetia.parsemanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lantetia.Backend;

@RunWith(RobolectricTestRunner.class)
public class ParseJobQueryListTest {
	/**
	 * Message.obtain keeps a copy, since the looper recycles the original after handleMessage.
	 */
	final List<Message> results = new ArrayList<Message>();
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			results.add(Message.obtain(msg));
		}
	};

	/**
	 * Reads the sku of each ParseObject in the answer's Data list, in order, with the Backend.RUN
	 * suffix removed.
	 */
	String skus(Message m) {
		StringBuilder s = new StringBuilder();
		for (Object o : (List<?>) ((QueryData) m.obj).Data)
			s.append(((ParseObject) o).getString("sku").replace(Backend.RUN, "")).append(' ');
		return s.toString().trim();
	}

	@Test
	public void fontListsOfALocaleComeByPriceAndApkListsNewestFirst() throws Exception {
		String locale = "L" + Backend.RUN;
		// Three fonts in the test locale at 2.99, 0 and 0.99, so price order is free new dear; the
		// apk list holds only the two made with true, newest first; the fourth font's other locale
		// must keep it out of both.
		Backend.font("dear" + Backend.RUN, 2.99, locale, true, Color.RED);
		Backend.font("free" + Backend.RUN, 0, locale, false, Color.GREEN);
		Backend.font("new" + Backend.RUN, 0.99, locale, true, Color.BLUE);
		Backend.font("elsewhere" + Backend.RUN, 0.5, "X" + Backend.RUN, true, Color.BLACK);
		Activity a = Backend.activity();
		ParseLantetiaManager pm = ParseLantetiaManager.getInstancce(a);

		pm.add(new ParseJobQueryList(pm, handler, locale, a, 0));
		pm.add(new ParseJobQueryApkList(pm, handler, locale, a, 0));
		pm.add(new ParseJobQueryList(pm, handler, "none" + Backend.RUN, a, 0));
		Backend.waitFor(() -> results.size() == 3);

		assertEquals(111, results.get(0).what);
		assertEquals(locale, ((QueryData) results.get(0).obj).Locale);
		assertEquals("free new dear", skus(results.get(0)));
		assertEquals(111, results.get(1).what);
		assertEquals("new dear", skus(results.get(1)));
		assertEquals(999, results.get(2).what);
	}

	@Test
	public void aListAskedForAgainAfterAnHourMayComeFromTheCache() {
		Activity a = Backend.activity();
		ParseLantetiaManager pm = ParseLantetiaManager.getInstancce(a);
		String locale = "C" + Backend.RUN;
		// With no time stored for the locale the query ignores the cache; a time two hours back
		// under locale + lasttime makes the next job use NETWORK_ELSE_CACHE.
		ParseJobQueryList first = new ParseJobQueryList(pm, handler, locale, a, 0);
		assertEquals(ParseQuery.CachePolicy.IGNORE_CACHE, first.pquery.getCachePolicy());
		a.getSharedPreferences("ParseLantetiaManager", Context.MODE_PRIVATE).edit()
				.putLong(locale + "lasttime", System.currentTimeMillis() - 2 * DateUtils.HOUR_IN_MILLIS).commit();
		ParseJobQueryApkList later = new ParseJobQueryApkList(pm, handler, locale, a, 0);
		assertEquals(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE, later.listQuery.getCachePolicy());
	}
}
