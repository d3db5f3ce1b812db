/*
 * Checks that ParseLantetiaManager runs queued jobs one at a time and reorders them while a
 * download waits. Each handler records only codes 111 and 999, prefixed with its name, so the
 * final order can be compared as one string.
 */
package lantetia.parsemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lantetia.Backend;
import lantetia.fontscore.Consts;
import lantetia.fontscore.DomParseXML;

@RunWith(RobolectricTestRunner.class)
public class ParseLantetiaManagerTest {
	final List<String> results = new ArrayList<String>();

	Handler recorder(final String name) {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 111 || msg.what == 999)
					results.add(name + " " + msg.what);
			}
		};
	}

	@Test
	public void jobsRunOneAtATimeInQueueOrderAndANewJobCancelsAPendingDownload() throws Exception {
		String sku = "queue" + Backend.RUN;
		String locale = "Q" + Backend.RUN;
		String oid = Backend.font(sku, 1.5, locale, true, Color.BLUE);
		Activity a = Backend.activity();
		ParseLantetiaManager pm = ParseLantetiaManager.getInstancce(a);
		DomParseXML.CreateDir();
		// Before any download has started there is nothing to cancel.
		ParseDownloadJob.pquery = null;
		// pquery is static on ParseDownloadJob, so it is cleared first; cancel then returns false.
		assertFalse(new ParseDownloadJob(pm, "apk", recorder("none"), oid, sku, a).cancel());

		pm.add(new ParseDownloadJob(pm, "apk", recorder("download"), oid, sku, a));
		ParseQuery first = ParseDownloadJob.pquery;
		// The download's query has not answered: each job that arrives cancels it, and the
		// download starts again; a list query goes behind the first non-list job, any other job
		// right behind the head.
		pm.add(new ParseJobGetObject(a, sku, recorder("object")));
		assertNotSame(first, ParseDownloadJob.pquery);
		pm.add(new ParseJobQueryList(pm, recorder("list"), locale, a, 0));
		pm.add(new ParseJobGetObject(a, "no-such-sku" + Backend.RUN, recorder("unknown")));
		Backend.waitFor(() -> results.size() == 4);

		// Tracing the rules above: download is the head, object goes right behind it, the list
		// goes behind download as the first non-list job, and unknown goes right behind the head,
		// giving download, unknown, list, object.
		assertEquals("[download 111, unknown 999, list 111, object 111]", results.toString());
		// The restarted download still wrote the apk into Consts.fileDirectory.
		assertTrue(new java.io.File(Consts.fileDirectory + sku + ".apk").exists());
	}
}
