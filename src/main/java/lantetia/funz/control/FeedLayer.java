/*
 * Base type for feed layers, with private nested text and image layer kinds.
 */
package lantetia.funz.control;

import android.graphics.Bitmap;

import lantetia.fontscore.FontsObject;

public class FeedLayer{
	private class TextLayer extends FeedLayer {
		FontsObject fontsObject;
		String text;

	}

	private class ImageLayer extends FeedLayer {
		Bitmap bitmap = null;

	}
}
