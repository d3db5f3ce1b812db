/*
 * Builds one screen as a vertical column: three button rows on top, then a stage that stacks the
 * background layer, the illustration layer and the editor, and fills the rest of the height. Each
 * row starts with an invisible anchor view, and every option button is handed its target layer,
 * that anchor and its row. The buttons are made only after setContentView, so the rows already
 * exist when they insert themselves. ExampleScreen reaches the buttons by their index in each row
 * and reaches the editor through the editor field.
 */
package lantetia.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.LantetiaBackReleativeLayout;
import lantetia.fontscore.utils_object.LantetiaEditReleativeLayout;
import lantetia.fontscore.utils_object.LantetiaIllsReleativeLayout;
import lantetia.fontscore.utils_object.bg.BgColorButton;
import lantetia.fontscore.utils_object.illus.illusAlignButton;
import lantetia.fontscore.utils_object.words.AlignButton;
import lantetia.fontscore.utils_object.words.ColorButton;
import lantetia.fontscore.utils_object.words.FontsObjectButton;
import lantetia.fontscore.utils_object.words.SizeButton;

/**
 * The library on one screen: the editor over the background and illustration layers, with a
 * row of option buttons for the words and one for the layers.
 */
public class ExampleActivity extends Activity {
	/**
	 * Package-visible so that ExampleScreen can type into the editor through getCurEdit().
	 */
	LantetiaEditReleativeLayout editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// The rows are added in call order, so fonts, words and layers are root children 0, 1 and
		// 2, and the stage is child 3.
		LinearLayout fonts = row(root);
		LinearLayout words = row(root);
		LinearLayout layers = row(root);
		View fontsAnchor = fonts.getChildAt(0);
		View wordsAnchor = words.getChildAt(0);
		View layersAnchor = layers.getChildAt(0);

		// FrameLayout draws later children on top: the background goes first, then the
		// illustration, and the editor is drawn over both.
		FrameLayout stage = new FrameLayout(this);
		LantetiaBackReleativeLayout background = new LantetiaBackReleativeLayout(this, null);
		LantetiaIllsReleativeLayout illustration = new LantetiaIllsReleativeLayout(this, null);
		editor = new LantetiaEditReleativeLayout(this, null);
		stage.addView(background, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		stage.addView(illustration, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		stage.addView(editor, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// A height of 0 with weight 1 lets the stage take whatever height the three rows leave.
		root.addView(stage, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		// Each button puts itself right behind its anchor: the last made stands first.
		new AlignButton(this, Gravity.CENTER, editor, wordsAnchor, words, "Mid");
		// Because each new button goes right after the anchor, the words row ends up as anchor,
		// red, navy, 20, 30, Mid; that is why ExampleScreen clicks child 1 for red and child 4 for
		// 30.
		new SizeButton(this, 30f, editor, wordsAnchor, words);
		new SizeButton(this, 20f, editor, wordsAnchor, words);
		new ColorButton(this, Color.rgb(0x1A, 0x23, 0x7E), editor, wordsAnchor, words);
		new ColorButton(this, Color.rgb(0xB7, 0x1C, 0x1C), editor, wordsAnchor, words);
		// The fonts row ends up as anchor, alte_schwabacher, ksasthedeer; the layers row ends up
		// as anchor, the background colour, then the illustration alignment.
		new FontsObjectButton(this, "ksasthedeer", editor, fontsAnchor, fonts, null);
		new FontsObjectButton(this, "alte_schwabacher", editor, fontsAnchor, fonts, null);
		new illusAlignButton(this, 9, illustration, layersAnchor, layers, "Corner");
		new BgColorButton(this, Color.rgb(0xFF, 0xE0, 0x82), background, layersAnchor, layers);
	}

	/** A row of buttons, behind an anchor that takes no room. */
	private LinearLayout row(LinearLayout root) {
		LinearLayout row = new LinearLayout(this);
		// The 0 by 0 anchor is child 0 of the row and takes no space.
		row.addView(new View(this), new LinearLayout.LayoutParams(0, 0));
		root.addView(row);
		return row;
	}
}
