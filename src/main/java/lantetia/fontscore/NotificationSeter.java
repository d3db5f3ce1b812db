/*
 * Posts a notification for a font: a custom view with the font's name drawn in its own Typeface on
 * a bitmap, a buy button coloured by price and a random background. Without a Typeface, the
 * constructor goes through Seter.callRegister with ttf_url and posts once update gets what 111.
 * Posting is not immediate: alart schedules it on the shared static timer for the next 18:44 and
 * then weekly, with one task per sku.
 */
package lantetia.fontscore;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Message;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationSeter extends Seter {
	protected FontsObject FO;
	PendingIntent PI = null;
	// One timer runs every weekly post, and each font keeps one post: its latest.
	static final Timer timer = new Timer();
	static final HashMap<String, TimerTask> weekly = new HashMap<String, TimerTask>();


	public NotificationSeter(Context m, FontsObject f, PendingIntent pi) {
		super(m,f);
		FO = f;
		PI = pi;
		if(FO.getTypeface()==null){
			super.callRegister((String) FO.get("ttf_url"));
		} else {
			noti();
		}
	}
	
	
	private void changeColor(RemoteViews r) {
		int  d = R.drawable.button_buy_red;
		// A price that is not numeric, such as "null", makes parseFloat throw. The bands are: 0
		// green, below 2 orange, below 4.99 red, below 10 momo_red, and black otherwise, including
		// negatives. For example, 4.99 gives momo_red: the bounds are floats, as the price is.
		float price = Float.parseFloat(FO.getPrice());
		if (price == 0)
			d = R.drawable.button_buy_green;
		else if (price > 0 && price < 2)
			d = R.drawable.button_buy_orange;
		else if (price >= 2 && price < 4.99f)
			d = R.drawable.button_buy_red;
		else if (price >= 4.99f && price < 10)
			d = R.drawable.button_buy_momo_red;
		else
			d = R.drawable.button_buy_black;
		r.setInt(R.id.noti_linearLayout_buy, "setBackgroundResource", d);
		int b = R.drawable.item_background_normal;
		
		// Math.random is in [0,1): below 0.25 gives cyan, below 0.5 green and below 0.75 momo_red,
		// while 0.8, for example, keeps item_background_normal, so each gets about a quarter of
		// cases.
		float  back = (float) Math.random();
		if(back<0.25)
			b = R.drawable.item_background_normal_cyan;
		else if (back >= 0.25 && back< 0.5)
			b = R.drawable.item_background_normal_green;
		else if (back >= 0.5 && back < 0.75)
			b = R.drawable.item_background_normal_momo_red;
		r.setInt(R.id.back_layout, "setBackgroundResource", b);
	}


	public Bitmap drawBitmap(Typeface t,String text){
	     // The bitmap is a fixed 600 by 84. The text is white at size 65 with its baseline at x
	     // 80, y 60, and anything past the right edge is cut off.
	     Bitmap myBitmap = Bitmap.createBitmap(600,84, Bitmap.Config.ARGB_4444);
	     Canvas myCanvas = new Canvas(myBitmap);
	    
	     Paint paint = new Paint();	     
	     paint.setAntiAlias(true); 
	     paint.setSubpixelText(true);
	     paint.setTypeface(t);
	     paint.setStyle(Paint.Style.FILL);
	     paint.setColor(Color.WHITE);
	     paint.setTextSize(65);
	     myCanvas.drawText(text, 80, 60, paint);
	     return myBitmap;
	}
	
	public RemoteViews drawContentView(){
		RemoteViews contentView = new RemoteViews(mCtx.getPackageName(),R.layout.noti_content_view_apk);
		contentView.setImageViewResource(R.id.imageViewIcon, R.drawable.ic_launcher);
		changeColor(contentView);
		contentView.setImageViewBitmap(R.id.imageViewContent, drawBitmap(FO.getTypeface(),FO.getLocalName()));
		return contentView;	
	}
	
	public void noti() {	
	     int icon = R.drawable.ic_launcher;
	     long when = System.currentTimeMillis();
	     Notification notification = new Notification(icon, FO.getLocalName()+" "+mCtx.getString(R.string.online), when);
	     // setLatestEventInfo sets the PendingIntent fired on tap; the content view it builds is
	     // replaced on the next line.
	     notification.setLatestEventInfo(mCtx,"","" ,PI );
	     notification.contentView = drawContentView();
		 // Assigning with = leaves FLAG_AUTO_CANCEL as the only flag, so the post is removed when
		 // tapped.
		 notification.flags = Notification.FLAG_AUTO_CANCEL;
		 alart(notification);
	}

	private void alart(final Notification not) {		
		Thread myThread = new Thread(){
		    @Override
			public void run(){		    	
				NotificationManager mNotificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
				// The id falls between 0 and 99 each time, so a new post whose id is still showing
				// replaces that one.
				int n_id =(int)(100*Math.random());
				mNotificationManager.notify(n_id,not);
				Analytic.set(mCtx, "推播", "推率點閱率", FO.getSku(), 0L);				
		    } 
        };	
        Date dat = new Date();
        Calendar cal_alarm = Calendar.getInstance();
        Calendar cal_now = Calendar.getInstance();
        cal_now.setTime(dat);
        cal_alarm.setTime(dat);
        // The first post is set for 18:44:00 today in the default time zone of
        // Calendar.getInstance.
        cal_alarm.set(Calendar.HOUR_OF_DAY,18);
        cal_alarm.set(Calendar.MINUTE,44);
        cal_alarm.set(Calendar.SECOND,0);
        // If 18:44 has already passed today, the first post moves to tomorrow.
        if(cal_alarm.before(cal_now))
        	cal_alarm.add(Calendar.DATE, 1);
        // repeat weekly
        TimerTask task = new SampleTask(myThread);
        TimerTask earlier = weekly.put(FO.getSku(), task);
        if(earlier!=null)
        	earlier.cancel();
        // The first run is at cal_alarm and later runs follow every WEEK_IN_MILLIS. With schedule,
        // a late run pushes the later ones back rather than catching up.
        timer.schedule(task,cal_alarm.getTime(),DateUtils.WEEK_IN_MILLIS); 
	}

	/**
	 * Wraps the posting thread so the timer can run its body again each week.
	 */
	public class SampleTask extends TimerTask{
		Thread myThreadObj;
		SampleTask(Thread t)
		{
			myThreadObj = t;		
		}
	
		@Override
		public void run(){
			// a Thread can only be started once, so run it in a fresh thread each time
			new Thread(myThreadObj).start();
		}		
	}

	@Override
	public void update(Observable observable, Object data) {
		Message msg = (Message)data;
		// A what of 111 means the font file is in, so the post is built and scheduled.
		if(111==msg.what){
			noti();
		} else if(Consts.JOB_PERCENT.equals(msg.what)){
			FO.setLoadingTTFProgressPercent((Integer) msg.obj);
		}
	}

	@Override
	public String getSku() {
		return FO.getSku();
	}


	@Override
	public String getFileType() {
		return "ttf";
	}

	
}
