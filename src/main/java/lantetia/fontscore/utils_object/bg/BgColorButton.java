/*
 * A color swatch button that paints itself in the given color and, when clicked, passes that same
 * color to the background layout's setColor through the click function handed to the
 * LantetiaButton constructor.
 */
package lantetia.fontscore.utils_object.bg;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaBackReleativeLayout;
import lantetia.fontscore.utils_object.LantetiaButton;

public class BgColorButton extends LantetiaButton {
	public BgColorButton(Context context, final int color,
			final LantetiaBackReleativeLayout layout, View v,
			LinearLayout linearLayout) {
		super(context, v, linearLayout, "", new ClickFunction() {
			@Override
			public void Click(View clicked) {
				layout.setColor(color);
			}
		});

		setBackgroundColor(color);
	}
}
