package lantetia.fontscore;

import android.widget.TextView;

import com.samsung.samm.common.SObjectText;

import java.util.Observable;

public class SObjectSeter extends TextViewSeter {

	private SObjectText SO;

	public SObjectSeter(SObjectText so ,FontsObject o) {
		// TextViewSeter gets a TextView of the font's own context; it tries the font before SO is
		// set, so the font is applied here.
		super(new TextView(o.getContext()),o);
		SO = so;
		if(FO.getTypeface()!=null)
			setViewTTF();
	}

	@Override
	protected void setViewTTF() {
		// Sets the font by its sku name, not by the Typeface object.
		if(SO!=null)
			SO.setFontName(getSku());
	}

	@Override
	public void update(Observable o, Object data) {
		// Every notification reapplies the font, including progress updates.
		setViewTTF();
	}

}
