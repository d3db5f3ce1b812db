/*
 * Runs a query built by the caller in the background and reports the found objects, or the error,
 * through DONE.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.os.Handler;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class ParseJobGetFeedList extends ParseJob {	
	ParseQuery query;
	/**
	 * The query is kept as given; the caller sets its class and constraints.
	 */
	public ParseJobGetFeedList(Context ctx,ParseQuery query, Handler getdata) {
		super(ctx,getdata);
		this.query = query;
	}
	
	void start(){
		query.findInBackground(new FindCallback<ParseObject>() {

			@Override
			public void done(final List<ParseObject> l, ParseException e) {
				DONE(l,e);
				
			}
		});
	}
	boolean cancel() {
		return false;
	}
}
