/*
 * Shows its size both as its label and as its own text size; a click passes that size to the edit
 * layout's setCurSize.
 */
package lantetia.fontscore.utils_object.words;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaButton;
import lantetia.fontscore.utils_object.LantetiaEditReleativeLayout;

/**
 * 文字大小設定
 * 
 *
 */
public class SizeButton extends LantetiaButton {

	public SizeButton(Context context, final float size,
			final LantetiaEditReleativeLayout layout, View v,
			LinearLayout linearLayout) {
		super(context, v, linearLayout, "", new ClickFunction() {
			@Override
			public void Click(View clicked) {
				layout.setCurSize(size);
			}
		});
		// Concatenating a float prints a decimal point, so 18f shows as 18.0.
		setText(size + "");
		setTextSize(size);

	}
}
