/*
 * Shows a font's preview image in an ImageView. If the FontsObject has no image file yet, the
 * constructor passes img_url to Seter.callRegister and waits. Later, update draws the image on a
 * message with what 111, or passes JOB_PERCENT progress to the font's progress bar.
 */
package lantetia.fontscore;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.widget.ImageView;

import java.util.Observable;

public class ImageViewSeter extends Seter {

	protected FontsObject FO;
	private ImageView Im;

	public ImageViewSeter(ImageView im,FontsObject o) {
		super(im.getContext(),o);
		this.Im = im;
		this.FO = o;			
		// An image file already set on the font is drawn at once, and nothing is registered.
		if(FO.getIMG()==null){
			super.callRegister((String) FO.get("img_url"));
		} else {
			setView();		
		}
	}


	@SuppressLint("NewApi")
	protected void setView() {
		if(Im!=null && Im.isEnabled()){
			Bitmap bm = BitmapFactory.decodeFile(FO.getIMG().getAbsolutePath());
			Im.setImageBitmap(bm);
			FO.setTTForImgalready();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		Message msg = (Message)data;
		if(111==msg.what){
			setView();
		} else if(Consts.JOB_PERCENT.equals(msg.what)){
			FO.setLoadingTTFProgressPercent((Integer) msg.obj);
		}
	}

	@Override
	public String getSku() {
		return FO.getSku();
	}

	@Override
	public String getFileType() {
		return "png";
	}

}
