/*
 * An image button that shows the given image resource in a square of the given edge length and
 * keeps a reference to the illustration layout it was made for.
 */
package lantetia.fontscore.utils_object.illus;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import lantetia.fontscore.utils_object.LantetiaIllsReleativeLayout;

public class IllusButton extends ImageButton {
	LantetiaIllsReleativeLayout W;
	int cur_gravity;

	public IllusButton(Context context, LantetiaIllsReleativeLayout w,
			int background, int size) {
		super(context);
		W = w;
		setImageResource(background);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				size, size);
		setLayoutParams(lp);

		this.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

	}
}
