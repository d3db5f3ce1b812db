/*
 * Holds the process-wide list of fonts; a FontsObject adds itself to it when created. Creating the
 * singleton also creates ParseLantetiaManager, so Parse is set up before any font queries it.
 * Lookups by sku scan the list under the instance lock and, on a miss, build a new FontsObject
 * that fetches its own fields; random lookups pick from whatever is listed so far.
 */
package lantetia.fontscore;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import lantetia.parsemanager.ParseLantetiaManager;

/**
 * The one list of fonts. Each FontsObject lists itself here when it is made, and runs its own
 * ParseQuery: Parse is initialised when the list is made.
 */
public class FontsCore {
	private static volatile FontsCore instance = null;
	private final ArrayList<FontsObject> fontsList = new ArrayList<FontsObject>();
	private final Random random = new Random();

	private FontsCore(Context c) {
		// Only the side effect is wanted: the manager instance initialises Parse.
		ParseLantetiaManager.getInstancce(c);
	}

	public static FontsCore getInstancce(Context c) {
		if (instance == null) {
			synchronized (FontsCore.class) {
				if (instance == null)
					instance = new FontsCore(c);
			}
		}
		return instance;
	}

	/**
	 * A FontsObject is a map, and two fonts not yet filled are equal maps: an instance is
	 * listed once, compared by identity.
	 */
	public synchronized void addFontsObjectInFontsList(FontsObject f) {
		// A linear scan by reference; an equal but distinct FontsObject is still added.
		for (FontsObject listed : fontsList) {
			if (listed == f)
				return;
		}
		fontsList.add(f);
	}

	/**
	 * The listed font with this sku, else a new one that asks Parse for its fields.
	 */
	public FontsObject getFontsObjectBySku(String sku, Context c) {
		// Only the scan holds the lock; the new FontsObject is built outside it and lists itself.
		synchronized (this) {
			for (FontsObject f : fontsList) {
				if (sku.equals(f.getSku()))
					return f;
			}
		}
		return new FontsObject(sku, c);
	}

	/**
	 * A random listed font; null when there is none.
	 */
	public synchronized FontsObject getFontsObjectByRandom() {
		if (fontsList.isEmpty())
			return null;
		// nextInt(size) gives an index from 0 to size - 1.
		return fontsList.get(random.nextInt(fontsList.size()));
	}

	public FontsObject getFontsObjectBySkuOrRandomOne(String sku, Context c) {
		// A null or "" sku falls back to a random font, which is null while the list is empty.
		if (sku == null || sku.equals(""))
			return getFontsObjectByRandom();
		return getFontsObjectBySku(sku, c);
	}
}
