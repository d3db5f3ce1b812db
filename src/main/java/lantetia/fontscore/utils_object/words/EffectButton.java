/*
 * A button that previews a text style by applying that style resource to its own label, and on
 * click hands the same style value to the edit layout's setStyle.
 */
package lantetia.fontscore.utils_object.words;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaButton;
import lantetia.fontscore.utils_object.LantetiaEditReleativeLayout;

/**
 * 自訂文字效果按鈕
 * 
 *
 */
public class EffectButton extends LantetiaButton {
	public EffectButton(Context context, final LantetiaEditReleativeLayout layout,
			final int style, View v, LinearLayout linearLayout, String str) {
		super(context, v, linearLayout, str, new ClickFunction() {
			@Override
			public void Click(View clicked) {
				layout.setStyle(style);
			}
		});

		setTextAppearance(getContext(), style);
	}
}
