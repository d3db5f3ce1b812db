/*
 * Test support around a local Parse Server. activity() gives a resumed Activity with network
 * permissions, and waitFor() pumps the main looper until a condition holds, so work that loaders
 * post to the main thread can complete. rest() calls the server's REST API with the master key.
 * file(), create() and font() build on it to upload files and create LIST objects shaped like
 * those the library reads. RUN makes every sku unique to the current run.
 */
package lantetia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: an Activity to host a job, a wait that runs the main looper, and the Parse
 * Server's REST interface (master key) to make test data.
 */
public class Backend {
	public static final String SERVER = "http://localhost:1337/parse/";
	/**
	 * The start time in base 36, added to skus so that objects from earlier runs are never
	 * matched.
	 */
	public static final String RUN = Long.toString(System.currentTimeMillis(), 36);

	public static Activity activity() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE);
		// setup() brings the activity through to resumed.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Runs the main looper until done answers true, for at most 30 seconds. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		// A 30 second deadline for the whole wait.
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			// Each round runs all tasks posted to the main looper, such as loader notifications,
			// before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The short sleep gives background downloads time to move on.
			Thread.sleep(10);
		}
	}

	public static JSONObject rest(String method, String path, String type, byte[] body)
			throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
		c.setRequestMethod(method);
		c.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID");
		// The master key lets the test create objects and files regardless of permissions.
		c.setRequestProperty("X-Parse-Master-Key", "fontscore-master-key");
		c.setRequestProperty("Content-Type", type);
		// A body is sent only when one is given.
		if (body != null) {
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(body);
			out.close();
		}
		// The response is parsed as UTF-8 JSON; for an HTTP error status getInputStream throws
		// instead.
		return new JSONObject(new String(read(c.getInputStream()), "UTF-8"));
	}

	/** Uploads a file and gives the Parse File value that points at it. */
	public static JSONObject file(String name, byte[] data) throws Exception {
		JSONObject f = rest("POST", "files/" + name, "application/octet-stream", data);
		// The upload answers with the stored name and url; fields of type File take this
		// {"__type":"File"} form.
		return new JSONObject().put("__type", "File").put("name", f.getString("name"))
				.put("url", f.getString("url"));
	}

	/** Creates an object of the class and gives its objectId. */
	public static String create(String className, JSONObject fields) throws Exception {
		// The classes endpoint answers with the new object's objectId.
		return rest("POST", "classes/" + className, "application/json",
				fields.toString().getBytes("UTF-8")).getString("objectId");
	}

	/** A solid PNG of the colour, w by h. */
	public static byte[] png(int color, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** A LIST object with its ttf and png files, and an apk file when apk is set. */
	public static String font(String sku, double price, String locals, boolean apk, int color)
			throws Exception {
		Resources r = RuntimeEnvironment.getApplication().getResources();
		// The fields match what DomParseXML copies: sku, price, locals, locale_name and the ttf
		// and png files. The ttf is the bundled raw font, and the png is 40 by 20 in the given
		// colour.
		JSONObject f = new JSONObject().put("sku", sku).put("price", price)
				.put("locals", locals).put("locale_name", "Name of " + sku)
				.put("ttf", file(sku + ".ttf",
						read(r.openRawResource(lantetia.fontscore.R.raw.ksasthedeer_ttf))))
				.put("png", file(sku + ".png", png(color, 40, 20)));
		if (apk)
			f.put("apk", file(sku + ".apk", ("apk of " + sku).getBytes("UTF-8")));
		return create("LIST", f);
	}

	public static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		// read() returns -1 at end of stream, which ends the loop; the stream is closed
		// afterwards.
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
