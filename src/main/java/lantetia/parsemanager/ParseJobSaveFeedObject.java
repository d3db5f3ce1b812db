/*
 * Saves a caller-supplied list of objects in one background batch and reports through DONE,
 * passing null as the result on success.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.os.Handler;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.util.ArrayList;

public class ParseJobSaveFeedObject extends ParseJob {
	ArrayList<ParseObject> feedObjects = new ArrayList<ParseObject>();
	public ParseJobSaveFeedObject(Context ctx, Handler h,ArrayList<ParseObject> feeds) {
		super(ctx, h);
		// The list is stored as given, replacing the empty default list.
		this.feedObjects=feeds;
	}
	void start(){
		ParseObject.saveAllInBackground(feedObjects, new SaveCallback() {
			public void done(final ParseException e) {
				DONE(null,e);
			}
		});

	}
	boolean cancel() {
		return false;
	}
}
