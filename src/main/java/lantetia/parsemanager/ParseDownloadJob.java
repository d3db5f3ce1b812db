package lantetia.parsemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.parse.GetCallback;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ProgressCallback;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import lantetia.fontscore.Analytic;
import lantetia.fontscore.Consts;
import lantetia.fontscore.Utils;

/**
 * Downloads one file field of a LIST object by id and saves it as Consts.fileDirectory + SKU + "."
 * + subFile. It posts progress updates, then a success message with the path, or an error.
 */
public class ParseDownloadJob extends ParseJob {
	String Objectid="";
	String SKU="";
	static ParseQuery pquery;
	static ParseFile file;
	String FileSubName = "";
	/**
	 * These fields are static, so all instances share them and only the most recent query can be
	 * cancelled. Each query starts as not answered.
	 */
	static boolean pquery_beok=false;
	static boolean file_beok=false;
	

	public ParseDownloadJob(ParseLantetiaManager pLantetiaManager, String subFile,
			 Handler handler,String Objectid,String SKU,Context ctx) {
		super(ctx,handler);
		
		this.FileSubName=subFile;		
		this.Objectid=Objectid;
		this.SKU=SKU;
	}
	
	
	

	/**
	 * Cancels only while the query callback has not yet run, and then returns true. Once the query
	 * has answered, or before any query, the file fetch is not stopped.
	 */
	public boolean cancel() {
		boolean ret=false;
		if(!pquery_beok&&pquery!=null)
		{
			pquery_beok=false;
			pquery.cancel();
			ret =true;
		}
		return ret;
	}




	public void start() {
		getFile(FileSubName,Objectid, this.mCtx);
	}
	void PERCENT(int percent) {
		Message msg = handlerGetData.obtainMessage(Consts.JOB_PERCENT.intValue(), percent);
		handlerGetData.sendMessage(msg);
	}
	void getFile(final String fileSubName,String Objectid,final Context ctx){
		final long time1 = System.currentTimeMillis();
		// Example: SKU "abc" and subFile "ttf" give fileDirectory + "abc.ttf".
		final String  file_name = Consts.fileDirectory+this.SKU+"."+fileSubName;
		final ParseQuery query = pquery = new ParseQuery(Consts.LIST);
		pquery_beok = false;
		pquery.getInBackground(Objectid, new GetCallback<ParseObject>() {

			@Override
			public void done(final ParseObject obj, ParseException e) {
				// A query cancelled once its request is sent still answers: only the job's latest
				// query goes on.
				if(query!=pquery)
					return;
				long time2 = System.currentTimeMillis();
				long diff = time2-time1;
				Log.d("ParseDownloadJob query", " "+ diff);
				Analytic.set(ctx, ParseLantetiaManager.ANALYTIC_ACTION_QUERY_TIME,Utils.getCountry(), Objectid, diff);
				// This is set before e is checked, so a failed query also ends cancellation.
				pquery_beok=true;
				if(e!=null)
				{
					ERROR(e);
				}
				else
				{			
					
					// fileSubName is also the name of the field that holds the ParseFile.
					file = (ParseFile) obj.get(fileSubName);
					file.getDataInBackground(new GetDataCallback() {
						public void done(byte[] data, ParseException e) {
							long time3 = System.currentTimeMillis();
							// Times the file fetch from the query's completion (time2), not from
							// job start.
							long diff = time3-time2;
							Log.d("ParseDownloadJob file", " "+ diff);
							Analytic.set(ctx, ParseLantetiaManager.ANALYTIC_ACTION_GET_FILE_TIME,Utils.getCountry(), Objectid, diff);
							file_beok=true;
							if(e!=null)
							{
								ERROR(e);
							}
							else
							{
								FileOutputStream fos;
								try {
									fos = new FileOutputStream(file_name);
									try {
										fos.write(data);
									} finally {
										fos.close();
									}
									// Success is reported only after the stream is closed, and the
									// message carries the saved path.
									SUCCESS(file_name);
								} catch (FileNotFoundException e1) {
									e1.printStackTrace();
									ERROR(e1);
								} catch (IOException e1) {
									e1.printStackTrace();
									ERROR(e1);
								}
							}
						}
						
					},
					
				    new ProgressCallback() {
				      public void done(Integer percentDone) {
				      	Log.d("Download File "+file_name, percentDone.toString());
				      	 // Sent with what = Consts.JOB_PERCENT and obj = the percent value.
				      	 PERCENT(percentDone);
				      }
				    });
				}
			}
			
		});

	}
}
