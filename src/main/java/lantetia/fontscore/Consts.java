/*
 * Shared constants: the external storage folder for downloaded files and XML copies, the Parse
 * class of the font list, the progress message code, and the view tag keys of the button tree.
 */
package lantetia.fontscore;

import android.os.Environment;

public class Consts {
	/**
	 * The app's folder on external storage, ending in "/": a font's files and the XML copies live
	 * here.
	 */
	public static final String fileDirectory = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/lantetia/";
	/**
	 * The Parse class of the font list.
	 */
	public static final String LIST = "LIST";
	/**
	 * Message code of a progress report: obj is the Integer percent. Neither 111 nor 999.
	 */
	public static final Integer JOB_PERCENT = 555;
	/**
	 * View tag keys of the button tree; setTag(int, Object) takes resource ids.
	 */
	public static final int BUTTON_LW = R.string.btn_lw;
	public static final int BUTTON_PARENT = R.string.btn_parent;
	public static final int BUTTON_CHILDREN = R.string.btn_children;
}
