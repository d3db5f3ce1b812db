/*
 * Base for queued Parse jobs: each subclass's start issues a request whose callback ends in
 * SUCCESS (message 111) or ERROR (message 999), posting to the caller's handler.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.parse.ParseException;

public abstract class ParseJob  {
	static ParseLantetiaManager manager;
	Handler handlerGetData;
	Context mCtx;
	public ParseJob(Context ctx,Handler h) {
		this.manager = ParseLantetiaManager.getInstancce(ctx);
		this.mCtx=ctx;
		this.handlerGetData=h;
	}
	void start()
	{
		
	}
	
	void DONE(Object object, ParseException e) {		
		if(e!=null)
			ERROR(e);
		else
			SUCCESS(object);
	}
	void SUCCESS(Object object) {
		Message  msg = handlerGetData.obtainMessage(111, object);
		handlerGetData.sendMessage(msg);
		// Removes the head job and starts the next, so the finishing job must be the head.
		manager.callFinish();
	}
	void ERROR(Exception ex) {
		Message  msg = handlerGetData.obtainMessage(999, ex);
		handlerGetData.sendMessage(msg);
		manager.callFinish();
	}
	boolean cancel() {
		return false;
	}
}
