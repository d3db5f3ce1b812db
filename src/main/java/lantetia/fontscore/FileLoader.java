/*
 * Downloads one URL into a file on a new background thread and reports to its Observers through
 * Messages posted to the main looper. Progress is sent as JOB_PERCENT with an Integer percent, but
 * only when the content length is known. A failure is sent as 999 with the exception. Completion
 * runs done(), whose subclass overrides set their result before calling super.done(). Both endings
 * go through finish(), which drops every observer and removes the loader from
 * FileLoaderManagerment, so the next registration for the same key starts a fresh download.
 */
package lantetia.fontscore;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Observable;

/**
 * Downloads one file on a worker thread and tells its observers, on the main thread, the
 * progress (what = JOB_PERCENT, obj = the Integer percent) and, on failure, 999. On completion
 * done() runs on the main thread: the subclasses set their result there, tell 111 and call
 * super.done().
 */
public abstract class FileLoader extends Observable {
	Context mCtx;
	/**
	 * Every notification, done() and finish() is posted here, so observers and the manager are
	 * only touched from the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public FileLoader(Context ctx) {
		mCtx = ctx;
	}

	/**
	 * Downloads from into the file of the to-uri, appended to it when append is set.
	 */
	void init(final Uri from, final Uri to, final boolean append) {
		new Thread() {
			@Override
			public void run() {
				try {
					File file = new File(to.getPath());
					// Makes the destination folder before the file is opened.
					file.getParentFile().mkdirs();
					URLConnection con = new URL(from.toString()).openConnection();
					// The length is -1 when the server does not send it; in that case no progress
					// is ever told.
					long length = con.getContentLength();
					try (InputStream in = con.getInputStream();
							OutputStream out = new FileOutputStream(file, append)) {
						byte[] buf = new byte[8192];
						long read = 0;
						int percent = -1;
						int len;
						// The loop reads until read() returns -1 at end of stream; the streams are
						// closed before done() is posted.
						while ((len = in.read(buf)) > 0) {
							out.write(buf, 0, len);
							read += len;
							// read * 100 is computed in long. For length 20000: 8192 bytes give
							// 40, 16384 give 81, and 20000 give 100; a message is sent only when
							// the whole percent changes.
							if (length > 0 && (int) (read * 100 / length) != percent) {
								percent = (int) (read * 100 / length);
								tell(Consts.JOB_PERCENT, percent);
							}
						}
					}
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							done();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					// A failure tells 999 and then calls finish() rather than done(), so a
					// subclass never sets a result for a failed download.
					tell(999, e);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							finish();
						}
					});
				}
			}
		}.start();
	}

	private void tell(final int what, final Object obj) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Observable sends nothing unless setChanged() was called first.
				setChanged();
				notifyObservers(Message.obtain(null, what, obj));
			}
		});
	}

	/**
	 * The loader is finished: its observers are let go and the manager forgets it.
	 */
	public void done() {
		finish();
	}

	private void finish() {
		// Observers are dropped before the manager forgets the loader, so a loader that has ended
		// notifies no one.
		deleteObservers();
		FileLoaderManagerment.getInstancce(mCtx).forget(this);
	}

	abstract public String getSku();

	abstract public String getFileType();

	abstract public String getName();
}
