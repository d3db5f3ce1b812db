/*
 * Supplies the Parse user: the current one if any, otherwise one from an anonymous login.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.os.Handler;

import com.parse.LogInCallback;
import com.parse.ParseAnonymousUtils;
import com.parse.ParseException;
import com.parse.ParseUser;

public class ParseJobGetCurrentUser extends ParseJob {	
	
	public ParseJobGetCurrentUser(Context ctx,Handler getdata) {
		super(ctx,getdata);

	}
	
	void start(){
		// With a cached user, SUCCESS runs inside start, so the manager finishes this job before
		// start returns.
		ParseUser u = ParseUser.getCurrentUser();
		if(u==null)
		{
			ParseUser.enableAutomaticUser();		
			ParseAnonymousUtils.logIn(new LogInCallback() {
				public void done(ParseUser u, ParseException e) {
					DONE(u,e);
				}
			});
		}
		else
			SUCCESS(u);
	}

	@Override
	boolean cancel() {
		return false;
	}
}
