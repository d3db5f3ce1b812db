/*
 * A labeled button whose click sets the edit layout's current gravity to the value fixed at
 * construction; the view, container and label are passed unchanged to LantetiaButton, which
 * receives the click function.
 */
package lantetia.fontscore.utils_object.words;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaButton;
import lantetia.fontscore.utils_object.LantetiaEditReleativeLayout;

/**
 * 自訂 align 按鈕
 * 
 *
 */
public class AlignButton extends LantetiaButton {

	public AlignButton(Context context, final int gravity,
			final LantetiaEditReleativeLayout layout, View v,
			LinearLayout linearLayout, String name) {
		super(context, v, linearLayout, name, new ClickFunction() {
			@Override
			public void Click(View clicked) {
				layout.setCurGravity(gravity);
			}
		});

	}
}
