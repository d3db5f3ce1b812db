/*
 * Drives the editor widgets on a Robolectric activity: the line editor with its style buttons, the
 * row buttons that enable and disable one another, the background panel and the illustration
 * panel. setUp builds a vertical root holding a row with one anchor view, and each test passes
 * that anchor and row to the buttons it creates, adding its widget to root at fixed pixel sizes.
 * Layout only takes effect after layOut drains the main looper, so every size or position check
 * follows a layOut call. Native graphics mode lets bitmaps drawn from the views carry real pixels,
 * which the tests sample.
 */
package lantetia.fontscore.utils_object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lantetia.Backend;
import lantetia.fontscore.FontsCore;
import lantetia.fontscore.FontsObject;
import lantetia.fontscore.utils_object.bg.BgColorButton;
import lantetia.fontscore.utils_object.illus.illusAlignButton;
import lantetia.fontscore.utils_object.words.AlignButton;
import lantetia.fontscore.utils_object.words.ColorButton;
import lantetia.fontscore.utils_object.words.EffectButton;
import lantetia.fontscore.utils_object.words.FontsObjectButton;
import lantetia.fontscore.utils_object.words.HoAlignButton;
import lantetia.fontscore.utils_object.words.SizeButton;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorControlsTest {
	/**
	 * Fixtures rebuilt before every test; anchor is the view the test buttons are placed after in
	 * row, and the tests hide it to check how clicks behave when it is gone.
	 */
	Activity activity;
	LinearLayout root;
	LinearLayout row;
	View anchor;

	@Before
	public void setUp() {
		activity = Backend.activity();
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		row = new LinearLayout(activity);
		anchor = new View(activity);
		row.addView(anchor);
		root.addView(row);
		activity.setContentView(root);
	}

	/**
	 * Runs every pending main-looper task, so queued layout passes and posted work happen before
	 * the next assertion; without it widths, heights and positions still read as before.
	 */
	void layOut() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Editor lines are found by numeric view id, starting at 1 in the order they are opened; a
	 * null result means that line does not exist or was removed.
	 */
	LantetiaEditText line(LantetiaEditReleativeLayout edit, int id) {
		return (LantetiaEditText) edit.findViewById(id);
	}

	@Test
	public void theEditorOpensMovesAndRemovesLinesAndStylesTheFocusedOne() {
		FrameLayout frame = new FrameLayout(activity);
		root.addView(frame, new LinearLayout.LayoutParams(300, 400));
		LantetiaEditReleativeLayout edit = new LantetiaEditReleativeLayout(activity, null);
		frame.addView(edit, new FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT));
		layOut();
		LantetiaEditText first = line(edit, 1);
		first.requestFocus();
		first.append("Hello\n");
		LantetiaEditText second = line(edit, 2);
		assertTrue(second.hasFocus());
		second.append("World");
		first.requestFocus();
		first.append("\n");
		assertTrue(second.hasFocus());
		assertNull(line(edit, 3));
		second.append("\n");
		LantetiaEditText third = line(edit, 3);
		third.append("x");
		third.setText("");
		assertNull(line(edit, 3));
		assertTrue(second.hasFocus());
		assertEquals("Hello  \r\nWorld \r\n", edit.getText());

		FontsObjectButton font = new FontsObjectButton(activity, "alte_schwabacher", edit, anchor, row, null);
		new ColorButton(activity, Color.RED, edit, anchor, row).performClick();
		new SizeButton(activity, 30f, edit, anchor, row).performClick();
		new AlignButton(activity, Gravity.CENTER, edit, anchor, row, "center").performClick();
		font.performClick();
		FontsObject alte = FontsCore.getInstancce(activity).getFontsObjectBySku("alte_schwabacher", activity);
		assertEquals("alte_schwabacher", font.getText().toString());
		assertSame(alte.getTypeface(), second.getTypeface());
		assertEquals(Color.RED, second.getCurrentTextColor());
		assertEquals(30f, second.getTextSize(), 0.01);
		assertEquals(Gravity.CENTER, second.getGravity());
		assertEquals(Color.BLACK, first.getCurrentTextColor());
		// The small text appearance sets size 14 on the focused line, replacing the 30 set just
		// before.
		new EffectButton(activity, edit, android.R.style.TextAppearance_Small, anchor, row, "small").performClick();
		assertEquals(14f, second.getTextSize(), 0.01);
		// Horizontal alignment moves the whole editor by changing its FrameLayout gravity, not the
		// line's own gravity.
		new HoAlignButton(activity, Gravity.RIGHT, edit, anchor, row, "right").performClick();
		assertEquals(Gravity.RIGHT, ((FrameLayout.LayoutParams) edit.getLayoutParams()).gravity);

		assertEquals("", edit.getFontsSku());
		first.requestFocus();
		font.setEnabled(true);
		font.performClick();
		assertEquals("alte_schwabacher", edit.getFontsSku());

		layOut();
		// The snapshot is the editor's 300-pixel width by the summed height of its two lines; one
		// sample in each line shows the same background value.
		Bitmap b = edit.getBitmap();
		assertEquals(300, b.getWidth());
		assertEquals(first.getHeight() + second.getHeight(), b.getHeight());
		assertEquals(0xFFFFF8E1, b.getPixel(1, 1));
		assertEquals(0xFFFFF8E1, b.getPixel(1, first.getHeight() + 1));

		// A line opened on the right sits beside its line, and the editor keeps its gravity.
		edit.addOrSwitchEditViewOnRight(second);
		// Id 3 is not reused after its line was removed, so the right-hand line gets 4.
		LantetiaEditText right = line(edit, 4);
		assertTrue(right.hasFocus());
		new HoAlignButton(activity, Gravity.LEFT, edit, anchor, row, "left").performClick();
		assertEquals(Gravity.LEFT, ((FrameLayout.LayoutParams) edit.getLayoutParams()).gravity);
		layOut();
		assertEquals(second.getRight(), right.getLeft());
		assertEquals(second.getTop(), right.getTop());
	}

	@Test
	public void aClickDisablesTheButtonEnablesItsSiblingsAndDropsTheirSubButtons() {
		// Collects each view whose ClickFunction runs, so the test can check how many clicks got
		// through and in what order.
		final List<View> clicked = new ArrayList<View>();
		ClickFunction record = new ClickFunction() {
			@Override
			public void Click(View v) {
				clicked.add(v);
			}
		};
		// a and b are placed after anchor; a1 is placed after a, which makes it a's sub-button,
		// right after a in row.
		LantetiaButton a = new LantetiaButton(activity, anchor, row, "A", record);
		LantetiaButton b = new LantetiaButton(activity, anchor, row, "B", record);
		LantetiaButton a1 = new LantetiaButton(activity, a, row, "A1", null);
		// Top-level buttons use text size 24 and sub-buttons 22.
		assertEquals(24f, a.getTextSize(), 0.01);
		assertEquals(22f, a1.getTextSize(), 0.01);
		assertEquals(row.indexOfChild(a) + 1, row.indexOfChild(a1));

		// A click disables the clicked button; clicking a then enables its sibling b and drops a's
		// sub-button a1 from row.
		b.performClick();
		assertFalse(b.isEnabled());
		a.performClick();
		assertFalse(a.isEnabled());
		assertTrue(b.isEnabled());
		assertEquals(-1, row.indexOfChild(a1));
		// Both clicks reached the recorder, the later one from a.
		assertEquals(2, clicked.size());
		assertSame(a, clicked.get(1));

		// With its parent hidden, a click leaves the siblings as they are.
		anchor.setVisibility(View.GONE);
		b.performClick();
		assertFalse(a.isEnabled());
	}

	@Test
	public void theBackgroundShowsAColourOrAPhotoTurnedInQuarterTurns() throws Exception {
		// The panel is laid out at 200 by 300 before anything is set; a colour then gives a drawn
		// bitmap 200 high filled with that colour and no uri.
		LantetiaBackReleativeLayout back = new LantetiaBackReleativeLayout(activity, null);
		root.addView(back, new LinearLayout.LayoutParams(200, 300));
		layOut();
		new BgColorButton(activity, Color.BLUE, back, anchor, row).performClick();
		Bitmap colour = back.getDrawableBitmap();
		assertEquals(200, colour.getHeight());
		assertEquals(Color.BLUE, colour.getPixel(100, 100));
		assertNull(back.getUri());

		File photo = new File(activity.getCacheDir(), "photo.png");
		// A 400 by 100 green PNG is shown at the panel's 200 width, so it scales to 200 by 50,
		// keeping the 4:1 ratio.
		new FileOutputStream(photo).write(Backend.png(Color.GREEN, 400, 100));
		Uri uri = Uri.fromFile(photo);
		assertTrue(back.setImage(uri, 0));
		layOut();
		Bitmap shown = back.getDrawableBitmap();
		assertEquals(200, shown.getWidth());
		assertEquals(50, shown.getHeight());
		assertEquals(Color.GREEN, shown.getPixel(100, 25));
		// A quarter turn swaps the shown size to 50 by 200, while the uri and the 400-wide source
		// bitmap stay.
		back.setRotate(90);
		assertEquals(50, back.getDrawableBitmap().getWidth());
		assertEquals(200, back.getDrawableBitmap().getHeight());
		assertEquals(uri.toString(), back.getUri());
		assertEquals(400, back.getOrigalBitmap().getWidth());
		// A file that does not exist makes setImage return false.
		assertFalse(back.setImage(Uri.fromFile(new File(photo.getPath() + ".missing")), 0));

		// A 1000 by 800 bitmap shown 200 wide is 800 * 200 / 1000 = 160 high.
		back.setPhoto(Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888));
		assertEquals(160, back.getDrawableBitmap().getHeight());
		// Switching to a colour drops the uri.
		back.setColor(Color.BLACK);
		assertNull(back.getUri());

		// Writes an 8 by 8 JPEG, closes it so ExifInterface can read it, and stamps a 270-degree
		// orientation, which getCameraPhotoOrientation must return; the PNG carries no orientation
		// and gives 0.
		File jpeg = new File(activity.getCacheDir(), "photo.jpg");
		FileOutputStream out = new FileOutputStream(jpeg);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		ExifInterface exif = new ExifInterface(jpeg.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_270);
		exif.saveAttributes();
		assertEquals(270, back.getCameraPhotoOrientation(activity, Uri.fromFile(jpeg), jpeg.getPath()));
		assertEquals(0, back.getCameraPhotoOrientation(activity, uri, photo.getPath()));
	}

	@Test
	public void theIllustrationIsSizedByScreenHeightAndPlacedAtNinePositions() {
		LantetiaIllsReleativeLayout ills = new LantetiaIllsReleativeLayout(activity, null);
		root.addView(ills, new LinearLayout.LayoutParams(300, 400));
		// setSize(50) makes the image half the screen height; w and h are read from its layout
		// params and reused for the positions below.
		int screen = activity.getWindowManager().getDefaultDisplay().getHeight();
		ills.setSize(50);
		View image = ills.cur_iv;
		int w = image.getLayoutParams().width;
		int h = image.getLayoutParams().height;
		assertEquals(screen / 2, h);
		// Each row holds a position, the expected left and the expected top in the 300 by 400
		// panel: 1 is the top-left corner, 5 the centre, 9 the bottom-right corner.
		int[][] corners = { { 1, 0, 0 }, { 5, (300 - w) / 2, (400 - h) / 2 }, { 9, 300 - w, 400 - h } };
		for (int[] c : corners) {
			new illusAlignButton(activity, c[0], ills, anchor, row, "" + c[0]).performClick();
			layOut();
			assertEquals(c[0], ills.getPosition());
			assertEquals(h, image.getHeight());
			assertEquals(c[1], image.getLeft());
			assertEquals(c[2], image.getTop());
		}
		// The panel snapshot is as tall as the image.
		Bitmap b = ills.getBitmap();
		assertNotNull(b);
		assertEquals(h, b.getHeight());
		// A new size keeps the chosen position.
		ills.setSize(25);
		layOut();
		assertEquals(300 - image.getWidth(), image.getLeft());
		assertEquals(400 - image.getHeight(), image.getTop());
	}
}
