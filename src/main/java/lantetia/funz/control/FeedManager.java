/*
 * A process-wide singleton that fetches feed pages from the Feed class on Parse, turns each
 * ParseObject into a FeedObject and posts or saves feeds. Every list query goes through
 * getFeedList, which adds the parent filter, newest-first order and paging, queues the job on
 * ParseLantetiaManager and replies to the caller's Handler; while building results it tracks the
 * newest and oldest createdAt seen. getNewFeed and getOldFeed use those dates to page forward or
 * back and reply to the handler of the latest getFeedList call, so getDefaultFeed or another list
 * call must come first.
 */
package lantetia.funz.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lantetia.fontscore.FontsCore;
import lantetia.fontscore.FontsObject;
import lantetia.fontscore.R;
import lantetia.parsemanager.ParseJobGetFeedList;
import lantetia.parsemanager.ParseJobSaveFeedObject;
import lantetia.parsemanager.ParseLantetiaManager;

/**
 * 訊息管理
 * 
 *
 */
public class FeedManager {
	/**
	 * Static, so every user of the class shares the Activity passed to the latest getInstance
	 * call.
	 */
	static Context mCtx;
	private EditorUser Current_User;
	
	private ArrayList<FeedObject> af = new ArrayList<FeedObject>();
	private Date latest_date;
	private Date oldest_date;
	/**
	 * volatile pairs with the double-checked locking in getInstance.
	 */
	private static volatile FeedManager FM = null;
	private boolean beGetDefaultFeedList;
	/**
	 * Page size for every list query made here.
	 */
	private static final int MAX = 5;

	Handler handlerGetFeed;

	private FeedManager(Context context) {
		FM = this;
		this.mCtx = context;
		ParseLantetiaManager.getInstancce(context);
	}

	/**
	 * The first caller's Activity triggers Parse initialization; each caller's Activity becomes
	 * the shared context.
	 */
	public static FeedManager getInstance(Activity context) {
		if (FM == null) {
			synchronized (FeedManager.class) {
				if (FM == null) {
					// The first call returns here, before the reassignment below; the constructor
					// has already stored this context.
					return new FeedManager(context);
				}
			}
		}
		mCtx = context;
		return FM;
	}

	/**
	 * latest_date holds the newest createdAt seen and oldest_date the oldest. For example, after
	 * 10:00, 9:00 and 11:00, latest_date is 11:00 and oldest_date is 9:00.
	 */
	private void setOldestAndLatestDate(Date createdAt) {
		if (latest_date == null) {
			latest_date = createdAt;
			oldest_date = createdAt;
		} else {
			if (latest_date.before(createdAt)) {
				latest_date = createdAt;
			}
			if (oldest_date.after(createdAt)) {
				oldest_date = createdAt;
			}
		}
	}

	/**
	 * Fetches newest first, skipping start and returning at most limit; only top-level feeds are
	 * returned when feedParent is null. The reply is 22 with the built list, 33 when empty and 99
	 * for a null list; an error shows a toast and replies 999 with it. A null handler gets no
	 * reply.
	 */
	public void getFeedList(final Handler resultHandler, ParseQuery query,
			FeedObject feedParent, int start, int limit) {
		// The latest caller's handler is kept, and getNewFeed and getOldFeed reply to it; this
		// reply goes to this caller.
		handlerGetFeed = resultHandler;
		// The query itself is modified, not copied.
		if (feedParent != null) {
			query.whereEqualTo("FeedParentParseObject",
					feedParent.getParseObject());
		} else {
			query.whereDoesNotExist("FeedParentParseObject");
		}
		query.addDescendingOrder("createdAt");
		// start is an offset in newest-first order, e.g. start 5 with limit 5 returns the sixth to
		// tenth newest matches.
		query.setSkip(start);
		query.setLimit(limit);
		// Created on the calling thread, so getFeedList needs a Looper thread, and results are
		// built there.
		Handler hh = new Handler() {
			@Override
			public void handleMessage(Message response) {
				super.handleMessage(response);
				if (response != null) {
					if (111 == response.what) {
						List<ParseObject> poList = (List<ParseObject>) response.obj;

						Message msg = new Message();
						if (poList == null) {
							msg.what = 99;
						} else if (poList.size() != 0) {
							if (beGetDefaultFeedList) {
								beGetDefaultFeedList = false;

							}
							ArrayList<FeedObject> afx = new ArrayList<FeedObject>();
							msg.what = 22;
							for (ParseObject po : poList) {

								// Only top-level results move the dates, not their children; any
								// page, including one from getLikeFeedList or a parent query,
								// moves them.
								setOldestAndLatestDate(po.getCreatedAt());

								// buildFeed gives null for a loaded object whose FeedType is not
								// FeedText, and that null is added as is.
								afx.add(buildFeed(po));
							}
							msg.obj = afx;
						} else {
							msg.what = 33;
						}
						if (resultHandler != null)
							resultHandler.sendMessage(msg);
					} else if (999 == response.what) {
						// The job puts the exception in obj, and the same object is passed on in
						// the 999 message.
						Exception e = (Exception) response.obj;
						Toast.makeText(mCtx, e.toString(), Toast.LENGTH_SHORT).show();
						if (resultHandler != null)
							resultHandler.sendMessage(resultHandler.obtainMessage(999, e));
					}
				}
			}
		};
		ParseLantetiaManager.getInstancce(mCtx).add(
				new ParseJobGetFeedList(mCtx, query, hh));
	}

	/**
	 * A loaded FeedText object becomes a FeedText with its author, font, text and children built
	 * recursively; other loaded types give null, and an unloaded object becomes a FeedLoadingData
	 * that builds its feed after a background refresh.
	 */
	protected FeedObject buildFeed(ParseObject po) {
		FeedObject fo = null;
		if (po.isDataAvailable()) {
			// A loaded Feed must have FeedType set, since equals is called on it.
			String type = (String) po.get("FeedType");
			if (type.equals(FeedText.class.getName())) {
				// The author comes from its XML copy when one exists, otherwise from a new
				// EditorUser that fetches in the background.
				EditorUser eu = EditorUser.readXMLorGetOne((ParseUser) po
						.get("EditorUserParseUser"), mCtx);
				FontsObject fontsObject = FontsCore.getInstancce(mCtx)
						.getFontsObjectBySkuOrRandomOne(
								(String) po.get("FontsObjectSku"), mCtx);
				String content = (String) po.get("Text");
				fo = new FeedText(eu, fontsObject, content, po, mCtx, this);

				fo.EditorUserNickName = (String) po.get("nickname");
				// Children follow the same rules, so a child not yet fetched becomes a
				// FeedLoadingData; the cast requires the stored list to be an ArrayList.
				ArrayList<ParseObject> childlist = (ArrayList<ParseObject>) po
						.get("FeedChildParseObject");
				if (childlist != null) {
					for (ParseObject poChild : childlist) {
						fo.addChild(buildFeed(poChild));
					}
				}
			}
		} else {
			fo = new FeedLoadingData(po, this);
		}

		return fo;
	}

	/**
	 * After posting, asks for the feeds newer than the newest one seen.
	 */
	public void postFeedText(EditorUser eu, FontsObject fo, String str,
			FeedObject parentFeedObject) {
		FeedObject FO = new FeedText(eu, fo, str, parentFeedObject);
		FO.setFeedManager(this);
		FO.post();
		getNewFeed();
	}

	public static void postFeedImage() {

	}

	public void getDefaultFeed(Handler handlerTakeFeeds) {
		// First page: no date bound, top-level feeds only, the MAX newest.
		ParseQuery query = new ParseQuery("Feed");
		getFeedList(handlerTakeFeeds, query, null, 0, MAX);
	}

	public FeedObject getFeedObjectByObjectId(String objectId) {
		// Only the id is set; the object's fields are not fetched here.
		ParseObject po = new ParseObject("Feed");
		po.setObjectId(objectId);
		return new FeedBase(po);
	}

	public void saveParseObjectAllInBackground(ArrayList<FeedObject> afList) {
		Handler resultHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg != null) {
					if (111 == msg.what) {

						Toast.makeText(mCtx, "save success", Toast.LENGTH_SHORT)
								.show();

					} else if (999 == msg.what) {
						Toast.makeText(mCtx, "get data fail", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		};
		ArrayList<ParseObject> listSave = new ArrayList<ParseObject>();
		// Each feed refreshes its object before it is read; feeds whose getParseObject is null,
		// such as a FeedLoadingData still loading, are left out of the save.
		for (FeedObject fo : afList) {
			fo.refreshParseObject();
			ParseObject po = fo.getParseObject();
			if (po != null) {
				listSave.add(po);
			}
		}
		ParseLantetiaManager.getInstancce(mCtx).add(
				new ParseJobSaveFeedObject(mCtx, resultHandler, listSave));
	}

	public void showShareImageDialog(Bitmap icon) {

		// mCtx is always the Activity given to getInstance, which a Dialog needs for its window.
		Dialog dialog = new Dialog(mCtx);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.funz_text_image_dialog);

		ImageView imageViewPreview = (ImageView) dialog
				.findViewById(R.id.imageViewPreview);

		imageViewPreview.setImageBitmap(icon);

		dialog.show();

	}

	/**
	 * Records the direction of the latest paging request: false after getNewFeed, true after
	 * getOldFeed.
	 */
	boolean isGetOlderFeed = true;

	/**
	 * Fetches feeds created after the newest one seen so far, or the newest ones when none has
	 * been seen.
	 */
	public void getNewFeed() {
		isGetOlderFeed = false;
		ParseQuery query = new ParseQuery("Feed");
		if (latest_date != null)
			query.whereGreaterThan("createdAt", latest_date);
		getFeedList(handlerGetFeed, query, null, 0, MAX);
	}

	public void getOldFeed() {
		isGetOlderFeed = true;
		ParseQuery query = new ParseQuery("Feed");
		// oldest_date must have been set by an earlier page; only strictly older feeds are asked
		// for, e.g. with oldest 9:00 the query wants createdAt before 9:00.
		query.whereLessThan("createdAt", oldest_date);
		getFeedList(handlerGetFeed, query, null, 0, MAX);
	}

	protected boolean IS_OUT_OF_DATA;

	public Context getContext() {
		return mCtx;
	}

	public void setCurrentUser(EditorUser eu) {
		Current_User = eu;
	}

	public EditorUser getCurrentUser() {
		return Current_User;
	}

	public void getLikeFeedList(Handler hud, EditorUser c) {
		ParseQuery query = new ParseQuery("Feed");
		// Filters on the feed's EditorUserParseUser pointer to this user; getFeedList adds the
		// top-level filter and the MAX limit.
		query.whereEqualTo("EditorUserParseUser", c.getParseUser());
		getFeedList(hud, query, null, 0, FeedManager.MAX);
	}
}
