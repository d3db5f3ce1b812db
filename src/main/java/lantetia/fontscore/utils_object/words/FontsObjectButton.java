/*
 * A font-picker button that looks up the font for the given sku through the FontsCore singleton,
 * labels itself with the font's name and typeface, and on click selects that font in the edit
 * layout.
 */
package lantetia.fontscore.utils_object.words;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lantetia.fontscore.FontsCore;
import lantetia.fontscore.FontsObject;
import lantetia.fontscore.utils_object.ClickFunction;
import lantetia.fontscore.utils_object.LantetiaButton;
import lantetia.fontscore.utils_object.LantetiaEditReleativeLayout;

/**
 * 自訂字體按鈕
 * 
 *
 */
public class FontsObjectButton extends LantetiaButton {
	LantetiaEditReleativeLayout W;
	FontsObject cur_font;

	public FontsObjectButton(Context context, String sku,
			LantetiaEditReleativeLayout lantetiaEditReleativeLayout, View v,
			LinearLayout linearLayout, ClickFunction clickFunction) {
		super(context, v, linearLayout, "", clickFunction);
		FontsCore FC = FontsCore.getInstancce(context);
		W = lantetiaEditReleativeLayout;
		// cur_font is used right away, so the sku must resolve to a font.
		cur_font = FC.getFontsObjectBySku(sku, context);
		setText(cur_font.getName());
		cur_font.setTTF(this);

		// Replaces any click listener set earlier on this view; the button disables itself once
		// its font is chosen.
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((LantetiaButton) v).switchBtns(v);
				W.setCurFonts(cur_font);
				v.setEnabled(false);
			}
		});

	}
}
