package lantetia.fontscore;

import com.samsung.samm.common.SObjectText;

import java.util.Observable;

public class SObjectSeter extends TextViewSeter {

	private SObjectText SO;

	public SObjectSeter(SObjectText so ,FontsObject o) {
		// Passes no TextView up to TextViewSeter.
		super(null,o);
		SO = so;
	}

	@Override
	protected void setViewTTF() {
		// Sets the font by its sku name, not by the Typeface object.
		SO.setFontName(getSku());
	}

	@Override
	public void update(Observable o, Object data) {
		// Every notification reapplies the font, including progress updates.
		setViewTTF();
	}

}
