/*
 * Base for objects that apply a font's file to a target once it is there. As an Observer it gets
 * loader Messages in update, which does nothing here. callRegister chooses how to reach
 * registration with FileLoaderManagerment.
 */
package lantetia.fontscore;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Observable;
import java.util.Observer;

import lantetia.parsemanager.ParseJobGetObject;
import lantetia.parsemanager.ParseLantetiaManager;

public abstract class Seter implements Observer {
	Context mCtx;
	FontsObject FO;

	public Seter(Context m,FontsObject f) {
		mCtx = m;
		FO = f;
	}

	@Override
	public void update(Observable arg0, Object arg1) {
		
	}

	public void callRegister(String url) {
		if(url!=null&&!url.equals("")){
			FileLoaderManagerment.getInstancce(mCtx).register(this,FO);
		} else if(FO.refreshDataFromFile()){
			FileLoaderManagerment.getInstancce(mCtx).register(this,FO);
		} else {
			// fetch the object first, then register once it has arrived
			Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg!=null&&111==msg.what){
						FO.refreshDataFromFile();
						FileLoaderManagerment.getInstancce(mCtx).register(Seter.this,FO);
					}
				}				
			};
			ParseLantetiaManager PM = ParseLantetiaManager.getInstancce(mCtx);	
			PM.add(new ParseJobGetObject(mCtx, FO.getSku(), handler));
		}
	}

	abstract public String getSku();	

	abstract public String getFileType();


}
