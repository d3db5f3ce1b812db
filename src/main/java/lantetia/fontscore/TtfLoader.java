/*
 * Downloads a font file from ttf_url to Consts.fileDirectory as <sku>.ttf, then in done rebuilds
 * the FontsObject's Typeface from it. Observers get what 111 on success, or 999 if initTypeface
 * throws.
 */
package lantetia.fontscore;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Message;

public class TtfLoader extends FileLoader {

	private String SKU = "";
	private int data = 0;
	private Typeface typeface;
	private Context Ctx;
	FontsObject FO;

	public TtfLoader(String sku, Context ctx, FontsObject fo) {
		super(ctx);
		SKU = sku;
		Ctx = ctx;
		FO = fo;
		String url = (String) FO.get("ttf_url");
		Uri u = Uri.parse(url);
		String file_name = Consts.fileDirectory+SKU+"."+"ttf";
		Uri des = Uri.parse("file://"+file_name);
		super.init(u,des,false);
	}

	@Override
	public void done() {
		// Called once before both branches, so whichever message is sent is delivered.
		setChanged();
		try {
			FO.initTypeface();
			Message msg = new Message();
			msg.what = 111;
			notifyObservers(msg);
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = 999;
			notifyObservers(msg);
		}
		super.done();
	}

	public int getData() {
		return this.data;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	@Override
	public String getSku() {
		return SKU;
	}


	@Override
	public String getFileType() {
		return "ttf";
	}



	@Override
	public String getName() {
		return FO.getLocalName();
	}


}
