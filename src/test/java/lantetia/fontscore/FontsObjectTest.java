/*
 * Exercises FontsObject against a live local Parse Server under Robolectric with native graphics.
 * backendFont creates a LIST object, builds a FontsObject for its sku and waits for the 111
 * message that reports it filled. fromXml builds fonts from XML copies instead. The tests cover
 * built-in and stored files, the XML copy, ttf and preview downloads with progress, the
 * notification view and its price colours, SObjectText font naming, and opening the APK installer.
 * Network results reach the main looper, so every wait goes through Backend.waitFor.
 */
package lantetia.fontscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.samsung.samm.common.SObjectText;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lantetia.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontsObjectTest {
	Activity activity;

	@Before
	public void setUp() {
		// Each test gets a fresh resumed Activity with network permissions.
		activity = Backend.activity();
	}

	/** The font of a LIST object made on the server, once Parse has filled it. */
	FontsObject backendFont(String name, double price, boolean apk, int color) throws Exception {
		// The run suffix keeps skus unique, for example "ttf" followed by the run id.
		String sku = name + Backend.RUN;
		Backend.font(sku, price, "TW", apk, color);
		final Message[] got = new Message[1];
		FontsObject fo = new FontsObject(sku, activity, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The Message is copied because the Looper recycles the original once
				// handleMessage returns.
				got[0] = Message.obtain(msg);
			}
		});
		// Until Parse answers, the local name is the sku itself.
		assertEquals(sku, fo.getLocalName());
		Backend.waitFor(() -> got[0] != null);
		// 111 marks the font as filled, and obj is that same instance.
		assertEquals(111, got[0].what);
		assertSame(fo, got[0].obj);
		return fo;
	}

	FontsObject fromXml(String xml) throws Exception {
		return DomParseXML.ReadFontsObjectXML(new ByteArrayInputStream(xml.getBytes("UTF-8")), activity);
	}

	@Test
	public void aFontFromXmlTakesItsFilesFromStorageOrFromRaw() throws Exception {
		// A bundled sku gets its typeface at once and its ttf written to storage, even though the
		// XML has no urls.
		FontsObject builtIn = fromXml("<FontsObject sku='alte_schwabacher' price='0' locals='TW' locale_name='Alte'/>");
		assertNotNull(builtIn.getTypeface());
		assertTrue(new File(Consts.fileDirectory + "alte_schwabacher.ttf").exists());
		assertEquals("TW", builtIn.getLocals());
		assertEquals("Alte", builtIn.getName());

		String sku = "stored" + Backend.RUN;
		DomParseXML.CreateDir();
		// A png and an apk already in storage are picked up by sku when the font is read; the
		// apk's content does not matter here.
		new FileOutputStream(Consts.fileDirectory + sku + ".png").write(Backend.png(Color.RED, 4, 4));
		new FileOutputStream(Consts.fileDirectory + sku + ".apk").write(1);
		FontsObject stored = fromXml("<FontsObject sku='" + sku + "' price='1.99'/>");
		assertEquals(Consts.fileDirectory + sku + ".png", stored.getIMG().getPath());
		assertEquals(Consts.fileDirectory + sku + ".apk", stored.getAPK().getPath());
		// No ttf is stored for this sku, so there is no typeface.
		assertNull(stored.getTypeface());
		// The price stays the attribute's string.
		assertEquals("1.99", stored.getPrice());
	}

	@Test
	public void aFontBySkuIsFilledFromTheBackendAndKeptAsXml() throws Exception {
		FontsObject fo = backendFont("bysku", 0.99, false, Color.BLUE);
		assertEquals("Name of " + fo.getSku(), fo.getName());
		// The server's 0.99 comes back as the string "0.99".
		assertEquals("0.99", fo.getPrice());
		assertEquals("TW", fo.getLocals());
		assertNotNull(fo.getObjectId());
		// A filled font is listed, so a lookup by sku returns the same instance.
		assertSame(fo, FontsCore.getInstancce(activity).getFontsObjectBySku(fo.getSku(), activity));
		// A font for an unknown sku has no image url right after it is made.
		assertFalse(new FontsObject("unlisted" + Backend.RUN, activity).hasImgUrl());

		// Filling the font also wrote fonts_<sku>.xml.
		FontsObject copy = DomParseXML.ReadFontsObjectXML(
				new FileInputStream(Consts.fileDirectory + "fonts_" + fo.getSku() + ".xml"), activity);
		assertEquals(fo.getObjectId(), copy.getObjectId());
		assertTrue(((String) copy.get("ttf_url")).endsWith(fo.getSku() + ".ttf"));
		assertTrue(((String) copy.get("img_url")).endsWith(fo.getSku() + ".png"));
		// No apk was uploaded, so the copy holds "" for it.
		assertEquals("", copy.get("apk_url"));
	}

	@Test
	public void setTTFDownloadsTheTtfShowsProgressAndHidesTheBar() throws Exception {
		FontsObject fo = backendFont("ttf", 1, false, Color.BLUE);
		assertNull(fo.getTypeface());
		ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		// The bar is given before setTTF, so the download reports into it.
		fo.setLoadingTTFProgressBar(bar);
		TextView first = new TextView(activity);
		TextView second = new TextView(activity);
		// Two views ask for the same font; both get the one typeface when the download ends.
		fo.setTTF(first);
		fo.setTTF(second);
		Backend.waitFor(() -> second.getTypeface() == fo.getTypeface() && fo.getTypeface() != null);
		assertSame(fo.getTypeface(), first.getTypeface());
		// The bar ends at 100 and is hidden.
		assertEquals(100, bar.getProgress());
		assertEquals(View.GONE, bar.getVisibility());

		// A font that has its url registers at once, though the server has no such sku.
		FontsObject byUrl = fromXml("<FontsObject sku='url" + Backend.RUN + "' ttf_url='"
				+ fo.get("ttf_url") + "'/>");
		TextView third = new TextView(activity);
		byUrl.setTTF(third);
		Backend.waitFor(() -> byUrl.getTypeface() != null && third.getTypeface() == byUrl.getTypeface());
	}

	@Test
	public void setImgFetchesTheObjectThenShowsTheDownloadedPreview() throws Exception {
		FontsObject fo = backendFont("img", 1, false, Color.GREEN);
		// With the XML copy removed, setImg has to get the object from the server before it can
		// download.
		new File(Consts.fileDirectory + "fonts_" + fo.getSku() + ".xml").delete();
		ImageView image = new ImageView(activity);
		fo.setImg(image);
		Backend.waitFor(() -> image.getDrawable() != null);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// 40 is the width of the preview that Backend.font uploads.
		assertEquals(40, shown.getWidth());
		assertEquals(Color.GREEN, shown.getPixel(5, 5));
		assertEquals(Consts.fileDirectory + fo.getSku() + ".png", fo.getIMG().getPath());
	}

	/**
	 * java.util.Timer threads are named "Timer-" followed by a number, so this counts running
	 * timers.
	 */
	static int timers() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-"))
				n++;
		return n;
	}

	int buyColour(FontsObject fo, String price) {
		fo.put("price", price);
		// The RemoteViews from drawContentView are applied into a throwaway parent to get real
		// views.
		View v = new NotificationSeter(activity, fo, null).drawContentView()
				.apply(activity, new FrameLayout(activity));
		Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		View buy = v.findViewById(R.id.noti_linearLayout_buy);
		// A drawable paints only inside its bounds, which are empty until set.
		buy.getBackground().setBounds(0, 0, 8, 8);
		buy.getBackground().draw(new android.graphics.Canvas(b));
		// The centre pixel gives the buy background's colour for this price.
		return b.getPixel(4, 4);
	}

	@Test
	public void theNotificationIsDrawnInTheFontAndColouredByPrice() throws Exception {
		FontsObject fo = fromXml("<FontsObject sku='ksasthedeer' price='0' locale_name='Ksa'/>");
		// FLAG_IMMUTABLE is required for PendingIntents on recent API levels.
		PendingIntent pi = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
		int timers = timers();
		NotificationSeter seter = new NotificationSeter(activity, fo, pi);
		// The scheduled post is kept in a static map under the font's sku.
		TimerTask weekly = NotificationSeter.weekly.get(fo.getSku());
		assertNotNull("the weekly post is scheduled", weekly);
		ViewGroup v = (ViewGroup) seter.drawContentView().apply(activity, new FrameLayout(activity));
		Bitmap text = ((BitmapDrawable) ((ImageView) v.findViewById(R.id.imageViewContent)).getDrawable()).getBitmap();
		// The content image is 600 pixels wide.
		assertEquals(600, text.getWidth());
		boolean white = false;
		// The region is searched for an opaque, near-white pixel, which shows that text was drawn
		// there.
		for (int x = 80; x < 300 && !white; x++)
			for (int y = 10; y < 70 && !white; y++)
				white = Color.alpha(text.getPixel(x, y)) > 200 && Color.red(text.getPixel(x, y)) > 200;
		assertTrue("the name is drawn", white);
		assertNotNull(((ImageView) v.findViewById(R.id.imageViewIcon)).getDrawable());

		// Prices of 0, 1.5, 2, 4.99 and 10 each give their own fixed colour.
		assertEquals(0xFF2E7D32, buyColour(fo, "0"));
		assertEquals(0xFFEF6C00, buyColour(fo, "1.5"));
		assertEquals(0xFFC62828, buyColour(fo, "2"));
		assertEquals(0xFFAD1457, buyColour(fo, "4.99"));
		assertEquals(0xFF212121, buyColour(fo, "10"));
		// Each buyColour call created a new NotificationSeter for the same sku, which cancelled
		// the first task; cancel() returns false for a task that was already cancelled.
		assertFalse("a later post of the font takes the place of the earlier one", weekly.cancel());
		// The six seters add at most one Timer thread.
		assertTrue("one timer runs all the posts", timers() <= timers + 1);
	}

	@Test
	public void setTTFOnAnSObjectTextNamesItsFont() throws Exception {
		final String[] names = new String[2];
		FontsObject builtIn = fromXml("<FontsObject sku='ksasthedeer' price='0'/>");
		builtIn.setTTF(new SObjectText() {
			@Override
			public void setFontName(String name) {
				names[0] = name;
			}
		});
		// A bundled font names itself by its sku synchronously.
		assertEquals("ksasthedeer", names[0]);

		FontsObject fo = backendFont("spen", 1, false, Color.BLUE);
		fo.setTTF(new SObjectText() {
			@Override
			public void setFontName(String name) {
				names[1] = name;
			}
		});
		// A server font names the SObjectText only after its ttf has downloaded.
		Backend.waitFor(() -> fo.getTypeface() != null && names[1] != null);
		assertEquals(fo.getSku(), names[1]);
	}

	@Test
	public void downloadApkFetchesTheApkThenOpensTheInstaller() throws Exception {
		FontsObject fo = backendFont("apk", 2.99, true, Color.BLUE);
		// TranscationFail starts the apk download, which ends by opening the installer.
		fo.TranscationFail(activity);
		Backend.waitFor(() -> fo.getAPK() != null);
		Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Consts.fileDirectory + fo.getSku() + ".apk", install.getData().getPath());
		// The saved apk holds exactly the bytes that were uploaded.
		assertEquals("apk of " + fo.getSku(), new String(Backend.read(new FileInputStream(fo.getAPK())), "UTF-8"));

		// With the apk now present, the installer opens again at once on the same file.
		fo.downloadApk();
		assertEquals(install.getData(), shadowOf(activity.getApplication()).getNextStartedActivity().getData());
	}
}
