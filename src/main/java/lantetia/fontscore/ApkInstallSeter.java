/*
 * Opens the system package installer on a font's APK file. When the font already holds the file,
 * the constructor installs at once. Otherwise it queues a ParseDownloadJob of type "apk" for the
 * font's objectId. The job's handler receives progress messages, forwarded to the font's progress
 * bar, and a completion message carrying the saved path, which is stored on the font before
 * installing.
 */
package lantetia.fontscore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

import lantetia.parsemanager.ParseDownloadJob;
import lantetia.parsemanager.ParseLantetiaManager;

/**
 * Opens the package installer on the font's APK, downloading the apk file of its LIST object
 * first when the font has none. Progress goes to the font's progress bar.
 */
public class ApkInstallSeter extends Seter {

	public ApkInstallSeter(Context m, FontsObject f) {
		super(m, f);
		// With a local APK there is no download and no handler; the installer opens directly from
		// the constructor.
		if (FO.getAPK() != null) {
			install();
			return;
		}
		// The no-argument Handler binds to the calling thread's Looper, so this constructor must
		// run on a thread that has one, such as the main thread.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 111 is the completion code, and obj is the downloaded file's path as a String.
				if (111 == msg.what) {
					FO.putAPK(new File((String) msg.obj));
					install();
				} else if (Consts.JOB_PERCENT.equals(msg.what)) {
					FO.setLoadingTTFProgressPercent((Integer) msg.obj);
				}
			}
		};
		// The download target folder must exist before the job writes into it.
		DomParseXML.CreateDir();
		ParseLantetiaManager PM = ParseLantetiaManager.getInstancce(mCtx);
		PM.add(new ParseDownloadJob(PM, getFileType(), handler, FO.getObjectId(), getSku(), mCtx));
	}

	private void install() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(FO.getAPK()), "application/vnd.android.package-archive");
		// NEW_TASK is needed because mCtx need not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		FO.setTTForImgalready();
		mCtx.startActivity(intent);
	}

	@Override
	public String getSku() {
		return FO.getSku();
	}

	@Override
	public String getFileType() {
		return "apk";
	}
}
