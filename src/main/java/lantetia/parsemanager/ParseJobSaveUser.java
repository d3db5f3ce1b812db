/*
 * Saves the given Parse user in the background, reporting SUCCESS with a null result or ERROR with
 * the save's exception.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.os.Handler;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class ParseJobSaveUser extends ParseJob {
	ParseUser user;
	public ParseJobSaveUser(Context ctx,
			Handler getdata, ParseUser p) {
		super(ctx,getdata);
		// The user must be non-null by the time start runs.
		user=p;
		
		
	}
	void start(){
		user.saveInBackground(new SaveCallback() {
			public void done(final ParseException e) {
				if(e==null)
				{
					SUCCESS(null);
					
				}
				else
				{
					ERROR(e);
					
				}
			}
		});
	}
	@Override
	boolean cancel() {
		return false;
	}
}
