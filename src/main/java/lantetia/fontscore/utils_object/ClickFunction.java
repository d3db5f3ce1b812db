package lantetia.fontscore.utils_object;

import android.view.View;

/**
 * Callback for LantetiaButton clicks. Subclasses override Click; the base does nothing.
 */
public class ClickFunction {
	public void Click(View v){
		
	}
}
