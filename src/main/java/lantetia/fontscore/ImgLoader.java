/*
 * Downloads a font's preview image from img_url into Consts.fileDirectory as <sku>.png. In done it
 * stores that file on the FontsObject and notifies observers with what 111, which
 * ImageViewSeter.update treats as ready.
 */
package lantetia.fontscore;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Message;

import java.io.File;

public class ImgLoader extends FileLoader {

	private String SKU = "";
	private int data = 0;
	private Typeface typeface;
	private Context Ctx;
	FontsObject FO;

	public ImgLoader(String sku, Context ctx, FontsObject fo) {
		super(ctx);
		SKU = sku;
		Ctx = ctx;
		FO = fo;
		// img_url must be non-null here, for example after refreshDataFromFile has filled it.
		String url = (String) FO.get("img_url");
		Uri u = Uri.parse(url);
		String file_name = Consts.fileDirectory+SKU+"."+"png";
		Uri des = Uri.parse("file://"+file_name);
		super.init(u,des,false);
	}

	
	
	@Override
	public void done() {
		File f = new File(Consts.fileDirectory+SKU+".png");
		FO.putIMG(f);
		// setChanged must come first, or notifyObservers delivers nothing.
		setChanged();
		Message msg = new Message();
		msg.what = 111;
		notifyObservers(msg);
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
		return "png";
	}



	@Override
	public String getName() {
		return FO.getLocalName();
	}


}
