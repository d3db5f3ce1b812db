/*
 * Keeps at most one FileLoader per "<sku>.<fileType>" key. A registering Seter either joins the
 * running loader as an Observer or causes a new one to be created: ImgLoader for "png" and
 * TtfLoader for anything else. The loader removes its own key through forget() when it finishes.
 */
package lantetia.fontscore;

import android.content.Context;

import java.util.HashMap;

/**
 * One loader per sku and file type at a time: a Seter that registers for a file being loaded
 * joins its loader as an observer.
 */
public class FileLoaderManagerment {
	/**
	 * Double-checked creation; volatile makes the fully built instance visible to other threads.
	 */
	private static volatile FileLoaderManagerment instance = null;
	private final HashMap<String, FileLoader> loaders = new HashMap<String, FileLoader>();

	public static FileLoaderManagerment getInstancce(Context c) {
		if (instance == null) {
			synchronized (FileLoaderManagerment.class) {
				if (instance == null)
					instance = new FileLoaderManagerment();
			}
		}
		return instance;
	}

	public synchronized void register(Seter s, FontsObject fo) {
		// For example, sku "abc" with type "ttf" gives the key "abc.ttf".
		String key = key(fo.getSku(), s.getFileType());
		FileLoader loader = loaders.get(key);
		if (loader == null) {
			// Only "png" picks ImgLoader; "apk" and any other type also get a TtfLoader.
			if (s.getFileType().equals("png"))
				loader = new ImgLoader(fo.getSku(), s.mCtx, fo);
			else
				loader = new TtfLoader(fo.getSku(), s.mCtx, fo);
			loaders.put(key, loader);
		}
		// Observable adds an observer only once, so a Seter registering twice is notified once.
		loader.addObserver(s);
	}

	synchronized void forget(FileLoader loader) {
		loaders.remove(key(loader.getSku(), loader.getFileType()));
	}

	private static String key(String sku, String fileType) {
		return sku + "." + fileType;
	}
}
