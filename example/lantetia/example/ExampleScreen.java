/*
 * Runs the example screen headlessly and saves a picture of it. It starts ExampleActivity, finds
 * its three button rows through the content view, and clicks buttons by their index in each row,
 * which depends on the order in which ExampleActivity inserts them. It then types into the current
 * edit, drains the main looper so posted work lands, and draws the whole window into a PNG.
 */
package lantetia.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the example, not a test: starts ExampleActivity under Robolectric, clicks a
 * few of its buttons, types two lines and writes the screen to target/example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h640dp")
public class ExampleScreen {
	@Test
	public void run() throws Exception {
		// Network permissions are granted before the activity starts, so the library's Parse setup
		// sees them.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		// setup() takes the activity through create, start and resume, so onCreate has built the
		// rows and buttons.
		ExampleActivity a = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// The content frame's first child is the root column passed to setContentView.
		LinearLayout root = (LinearLayout) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		LinearLayout fonts = (LinearLayout) root.getChildAt(0);
		LinearLayout words = (LinearLayout) root.getChildAt(1);
		LinearLayout layers = (LinearLayout) root.getChildAt(2);
		fonts.getChildAt(1).performClick(); // alte_schwabacher
		words.getChildAt(1).performClick(); // red
		words.getChildAt(4).performClick(); // 30
		layers.getChildAt(1).performClick(); // yellow background
		layers.getChildAt(2).performClick(); // illustration bottom right
		a.editor.getCurEdit().append("Hello\n");
		a.editor.getCurEdit().append("Fonts");
		// Runs everything posted to the main thread, for example loader results, before the screen
		// is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = a.getWindow().getDecorView();
		// The bitmap matches the decor view, whose size comes from the w480dp-h640dp qualifier.
		Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(b));
		// The path is relative to the working directory; FileOutputStream throws if target/ does
		// not exist.
		File out = new File("target/example.png");
		FileOutputStream s = new FileOutputStream(out);
		// The quality argument is ignored for PNG, which is lossless.
		b.compress(Bitmap.CompressFormat.PNG, 100, s);
		s.close();
		System.out.println("Wrote " + out.getAbsolutePath());
	}
}
