/*
 * Fetches the newest LIST objects that name the given locale and have an apk, and reports them in
 * a QueryData. The constructor builds the query and picks its cache policy from a per-locale
 * timestamp in shared preferences; start runs it, and the callback logs the time taken before
 * mapping errors and empty results to ERROR.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lantetia.fontscore.Analytic;
import lantetia.fontscore.Consts;
import lantetia.fontscore.Utils;

public class ParseJobQueryApkList extends ParseJob {
	long begin_time;
	ParseQuery listQuery = new ParseQuery(Consts.LIST);
	String LOCALE = "";

	public ParseJobQueryApkList(ParseLantetiaManager pLantetiaManager, Handler getList,
			String locale,Context ctx, int limit){		 
		super(ctx,getList);
		LOCALE = locale;		
		// Clearing happens before any constraint is added, so it targets the cached result of the
		// unconstrained LIST query.
		listQuery.clearCachedResult();
		listQuery.addDescendingOrder("createdAt");
		if(limit!=0)
			listQuery.setLimit(limit);
		List<String> l = new ArrayList<String>();
		l.add(locale);
		listQuery.whereContainedIn("locals", l);
		listQuery.whereExists("apk");
		
		SharedPreferences preferences = ctx.getSharedPreferences("ParseLantetiaManager", Context.MODE_PRIVATE);
		Date currentTime = new Date();
		long currentTimestamp = currentTime.getTime();
		
		long lasttimestamp = preferences.getLong(LOCALE+"lasttime", 0);
		boolean firstTime = (lasttimestamp==0L);
		// more than one hour since the last query: allow falling back to the cache
		if (!firstTime && currentTimestamp - lasttimestamp > DateUtils.HOUR_IN_MILLIS) {
			listQuery.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
		}
		// Written on every construction, whether or not start follows, and under the key
		// ParseJobQueryList also writes, so either job restarts the hour for the locale. Example:
		// built 90 minutes after the last write, the gap is 5,400,000 ms, above 3,600,000, so
		// NETWORK_ELSE_CACHE is set.
		preferences.edit().putLong(LOCALE+"lasttime",currentTimestamp).commit();
		
	}
	boolean cancel() {
		return false;
	}
	public boolean hasCachedResult() {
		return listQuery.hasCachedResult();
	}
	public void start(){
		
		begin_time = System.currentTimeMillis();
		listQuery.findInBackground(getListCallbackFor);
	}
	
	FindCallback<ParseObject> getListCallbackFor = new FindCallback<ParseObject>() {
		public void done(List<ParseObject> fontsList, ParseException e) {
			long current_time = System.currentTimeMillis();
			long diff = current_time-begin_time;
			Analytic.set(mCtx, ParseLantetiaManager.ANALYTIC_ACTION_QUERY_TIME,Utils.getCountry(),LOCALE, diff);
			if (e != null) {
				Log.d("e",e.toString());
				int code = e.getCode();
				// A CACHE_MISS is not returned as such: it falls through, and the list checks
				// below decide the outcome.
				if(code!=ParseException.CACHE_MISS)
				{
					ERROR(e);
					 return;
				}
			}
			if (fontsList == null) {
				ERROR(new Exception(){});
				return;
			}
			else if(fontsList.size()==0)
			{
				ERROR(new Exception() {
				});
				return;
			}
			
			QueryData qd = new QueryData(LOCALE, fontsList);
			SUCCESS(qd);
			
		}
	};
	static void DONE(Handler handler,List<ParseObject> fontsList) {
		Message m = handler.obtainMessage(111, fontsList);
		handler.sendMessage(m);
		manager.callFinish();
	}
}
