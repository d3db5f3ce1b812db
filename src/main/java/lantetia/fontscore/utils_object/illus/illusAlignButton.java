/*
 * A labeled button whose click moves the illustration layout to the gravity fixed at construction,
 * through its setPosition; the view, container and label go straight to LantetiaButton.
 */
package lantetia.fontscore.utils_object.illus;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaButton;
import lantetia.fontscore.utils_object.LantetiaIllsReleativeLayout;

public class illusAlignButton extends LantetiaButton {

	public illusAlignButton(Context context, final int gravity,
			final LantetiaIllsReleativeLayout layout, View v,
			LinearLayout linearLayout, String name) {
		super(context, v, linearLayout, name, new ClickFunction() {
			@Override
			public void Click(View clicked) {
				layout.setPosition(gravity);
			}
		});

	}
}
