/*
 * Runs ParseJobGetObject through the ParseLantetiaManager queue for a known and an unknown sku on
 * one recording handler, whose messages arrive in queue order. The known sku answers 111 with its
 * ParseObject and leaves an XML copy of the font in Consts.fileDirectory; the unknown one answers
 * 999 and leaves no file.
 */
package lantetia.parsemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.parse.ParseObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lantetia.Backend;
import lantetia.fontscore.Consts;
import lantetia.fontscore.DomParseXML;
import lantetia.fontscore.FontsObject;

@RunWith(RobolectricTestRunner.class)
public class ParseJobGetObjectTest {
	@Test
	public void anObjectBySkuComesWithItsXmlAndAnUnknownSkuIs999() throws Exception {
		String sku = "get" + Backend.RUN;
		// Creates a font with this sku and price 3 and returns its object id, which the answer and
		// the XML copy must both carry.
		String oid = Backend.font(sku, 3, "TW", true, Color.RED);
		Activity a = Backend.activity();
		final List<Message> results = new ArrayList<Message>();
		Handler h = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				results.add(Message.obtain(msg));
			}
		};
		ParseLantetiaManager pm = ParseLantetiaManager.getInstancce(a);
		pm.add(new ParseJobGetObject(a, sku, h));
		pm.add(new ParseJobGetObject(a, "unknown" + Backend.RUN, h));
		Backend.waitFor(() -> results.size() == 2);

		assertEquals(111, results.get(0).what);
		assertEquals(oid, ((ParseObject) results.get(0).obj).getObjectId());
		// The copy is read back through the app's parser: the price comes back as the string 3 and
		// apk_url ends with the sku's apk name.
		FontsObject copy = DomParseXML.ReadFontsObjectXML(
				new FileInputStream(Consts.fileDirectory + "fonts_" + sku + ".xml"), a);
		assertEquals(oid, copy.getObjectId());
		assertEquals("3", copy.getPrice());
		assertTrue(((String) copy.get("apk_url")).endsWith(sku + ".apk"));
		assertEquals(999, results.get(1).what);
		assertFalse(new File(Consts.fileDirectory + "fonts_unknown" + Backend.RUN + ".xml").exists());
	}
}
