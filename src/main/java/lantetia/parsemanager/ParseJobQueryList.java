/*
 * Fetches LIST objects that name the given locale, cheapest first, and reports them in a
 * QueryData. The constructor builds the query and picks its cache policy from a per-locale
 * timestamp in shared preferences; start runs it, and the callback records the elapsed time for
 * analytics, then maps errors and empty results to ERROR.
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

public class ParseJobQueryList extends ParseJob {
	long begin_time;
	ParseQuery pquery = new ParseQuery(Consts.LIST);
	String LOCALE = "";

	public ParseJobQueryList(ParseLantetiaManager pLantetiaManager, Handler getList,
			 String locale,Context ctx, int limit){		 
		super(ctx,getList);		
		LOCALE = locale;		
		// Drops the stored result of the bare LIST query, before any constraint is set; the cached
		// result of this locale's query, which the fallback below reads, stays.
		pquery.clearCachedResult();
		pquery.orderByAscending("price");
		if(limit!=0)
			pquery.setLimit(limit);
		List<String> l = new ArrayList<String>();
		l.add(locale);
		pquery.whereContainedIn("locals", l);
		SharedPreferences preferences = ctx.getSharedPreferences("ParseLantetiaManager", Context.MODE_PRIVATE);
		Date currentTime = new Date();
		long currentTimestamp = currentTime.getTime();		
		long lasttimestamp = preferences.getLong(LOCALE+"lasttime", 0);
		boolean firstTime = (lasttimestamp==0L);
		// more than one hour since the last query: allow falling back to the cache
		if (!firstTime && currentTimestamp - lasttimestamp > DateUtils.HOUR_IN_MILLIS) {
			pquery.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
		}
		
		// Written on every construction, whether or not start follows, and under the key
		// ParseJobQueryApkList also writes, so either job restarts the hour for the locale.
		// Example: built 90 minutes after the last write, the gap is 5,400,000 ms, above
		// 3,600,000, and NETWORK_ELSE_CACHE is set; at 30 minutes the default policy stays.
		preferences.edit().putLong(LOCALE+"lasttime",currentTimestamp).commit();		
		
	}
	boolean cancel() {
		return false;
	}
	public boolean hasCachedResult() {
		return pquery.hasCachedResult();	
	}
	public void start(){
		
		begin_time = System.currentTimeMillis();
		pquery.findInBackground(getListCallbackFor);
	}
	
	FindCallback<ParseObject> getListCallbackFor = new FindCallback<ParseObject>() {
		public void done(List<ParseObject> fontsList, ParseException e) {
			long current_time = System.currentTimeMillis();
			long diff = current_time-begin_time;
			Analytic.set(mCtx, ParseLantetiaManager.ANALYTIC_ACTION_QUERY_TIME,Utils.getCountry(),LOCALE, diff);
			if (e != null) {
				Log.d("e",e.toString());
				int code = e.getCode();
				// A CACHE_MISS is not returned as such: it falls through, and the list check below
				// decides the outcome.
				if(code!=ParseException.CACHE_MISS)
				{
					ERROR(e);
					 return;
				}
			}
			// Null and empty lists both report an Exception with no message, not a ParseException.
			if(fontsList == null || fontsList.size()==0)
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
