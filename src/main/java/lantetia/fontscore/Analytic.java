/*
 * Stands in for event tracking by logging each event at info level under the tag "Analytic".
 */
package lantetia.fontscore;

import android.content.Context;
import android.util.Log;

/**
 * The analytics service is not part of this library: each event is written to the log.
 */
public class Analytic {
	public static void set(Context c, String category, String action, String label, long value) {
		// Fields are joined with " | ", for example "Font | buy | abc | 1".
		Log.i("Analytic", category + " | " + action + " | " + label + " | " + value);
	}
}
