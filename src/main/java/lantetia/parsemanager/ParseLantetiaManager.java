/*
 * Runs queued Parse jobs one at a time from a static queue shared by all callers. add places a job
 * and calls start, which runs the head unless a job is active; each job's SUCCESS or ERROR calls
 * callFinish, which removes the head and starts the next. The singleton also initializes Parse
 * once.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.parse.Parse;

import java.util.ArrayList;

public class ParseLantetiaManager {
	public static final String ANALYTIC_ACTION_QUERY_LIST_TIME = "v2.58版  QUERY LIST的時間";
	public static final String ANALYTIC_ACTION_QUERY_TIME = "v2.58版  QUERY的時間";
	public static final String ANALYTIC_ACTION_GET_FILE_TIME = "v2.58版 下載檔案的 時間";
	private static volatile ParseLantetiaManager instance = null;
	private static final String TAG = "ParseLantetiaManager";
	private static ArrayList<ParseJob> jobQueue = new ArrayList<ParseJob>();
	static int cur_position = 0;
	static boolean isDownloading = false;
	Context context;
	private ParseLantetiaManager(Context ctx) {
		this.context = ctx;
		Parse.initialize(new Parse.Configuration.Builder(ctx)
				.applicationId("YOUR_PARSE_APPLICATION_ID")
				.clientKey("YOUR_PARSE_CLIENT_KEY")
				.server(getServerUrl(ctx)).build());

	}

	/**
	 * The Parse Server is named by the manifest meta-data com.parse.SERVER_URL.
	 */
	private static String getServerUrl(Context ctx) {
		try {
			return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("com.parse.SERVER_URL");
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static ParseLantetiaManager getInstancce(Context ctx) {
		if (instance == null) {			
			synchronized (ParseLantetiaManager.class) {				
				if (instance == null)
					instance = new ParseLantetiaManager(ctx);
			}
		}
		return instance;
	}

	
	
	
	public void add(final ParseJob job) {		
		if(jobQueue.size()>0){
			int j=cur_position;			
			if(job instanceof ParseJobQueryList)
			{				
				int size = jobQueue.size();				
				// A list query is inserted just after the first job from the head that is not a
				// list query: [Download, ListA] becomes [Download, new, ListA]; if every queued
				// job is a list query, it is appended.
				for(int i = j;size!=i;i++){					
					ParseJob tmp = jobQueue.get(i);					
					if(!(tmp instanceof ParseJobQueryList)){						
						jobQueue.add(i+1,job);
						start();
						return;
					}
				}
				jobQueue.add(job);
			}else
			{
				ParseJob tmp = jobQueue.get(j);
				// If the head cancels, the busy flag is cleared so the start below runs the head
				// again; either way the new job waits at index 1.
				if(tmp.cancel()){				
					isDownloading = false;
					if(jobQueue.size()>0)
						jobQueue.add(1,job);
					else
						jobQueue.add(job);
				}
				else
				{
					jobQueue.add(1,job);
					Log.d(TAG, "wait..more..");
				}
			}
		}
		else
			jobQueue.add(job);
		start();
	}

	public void start() {
		if(!isDownloading){
			// Set before job.start, because a job finishing inside start runs callFinish, and
			// setting it afterwards would leave the flag stuck true.
			isDownloading = true;
			ParseJob job =  jobQueue.get(cur_position);
			job.start();
		}
	}

	public void callFinish() {
		isDownloading = false;
		if (jobQueue.size() > 0) {
			jobQueue.remove(cur_position);
			next();
		}
	}

	public void next() {
		// start the next job if the queue is not empty
		for (ParseJob p : jobQueue) {
			start();
			break;
		}
	}

}
