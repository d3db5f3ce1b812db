/*
 * A labeled button whose click sets the edit layout's single-row gravity through setLinearGravity
 * to the value fixed at construction; the view, container and label are passed straight to
 * LantetiaButton.
 */
package lantetia.fontscore.utils_object.words;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaButton;
import lantetia.fontscore.utils_object.LantetiaEditReleativeLayout;

/**
 * 單排對齊設定
 * 
 *
 */
public class HoAlignButton extends LantetiaButton {
	public HoAlignButton(Context context, final int gravity,
			final LantetiaEditReleativeLayout layout, View v,
			LinearLayout linearLayout, String name) {
		super(context, v, linearLayout, name, new ClickFunction() {
			@Override
			public void Click(View clicked) {
				layout.setLinearGravity(gravity);
			}
		});
	}
}
