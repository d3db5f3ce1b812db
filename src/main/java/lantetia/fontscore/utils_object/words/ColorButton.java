/*
 * A text-color swatch that paints itself with the given color and, on click, calls the edit
 * layout's setCurColor with it; its label is empty, so the background color is the only cue.
 */
package lantetia.fontscore.utils_object.words;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaButton;
import lantetia.fontscore.utils_object.LantetiaEditReleativeLayout;

public class ColorButton extends LantetiaButton {

	public ColorButton(Context context, final int color,
			final LantetiaEditReleativeLayout layout, View v,
			LinearLayout linearLayout) {
		super(context, v, linearLayout, "", new ClickFunction() {
			@Override
			public void Click(View clicked) {
				layout.setCurColor(color);
			}
		});
		setBackgroundColor(color);
	}
}
