/*
 * Applies a font's Typeface to a TextView, either at once if the FontsObject has one, or after
 * Seter.callRegister with ttf_url and a later update with what 111. JOB_PERCENT messages move the
 * font's progress bar.
 */
package lantetia.fontscore;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Message;
import android.widget.TextView;

import java.util.Observable;

public class TextViewSeter extends Seter {
	protected FontsObject FO;
	private TextView Textview;

	public TextViewSeter(TextView tv,FontsObject o) {
		super(tv.getContext(),o);
		this.Textview = tv;
		this.FO = o;			
		if(FO.getTypeface()==null){
			super.callRegister((String) FO.get("ttf_url"));
		} else {
			setViewTTF();		
		}
	} 

	@SuppressLint("NewApi")
	protected void setViewTTF() {
		Typeface ttf = FO.getTypeface();
		if(ttf!=null&&Textview.isEnabled()){
			Textview.setTypeface(ttf);
			FO.setTTForImgalready();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		Message msg = (Message)data;
		if(111==msg.what){
			setViewTTF();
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
		return "ttf";
	}

}
