/*
 * The base of a feed entry backed by a Parse "Feed" object. It holds the shared state for its
 * subclasses, namely the context, the ParseObject, the FeedManager, the author's nickname and the
 * reply list, and declares the view, save, post, share and comment operations they implement.
 */
package lantetia.funz.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.parse.ParseObject;

import java.util.ArrayList;

/**
 * One entry of the feed, kept in a Parse "Feed" object, with the replies under it.
 */
public abstract class FeedObject {
	protected Context mCtx;
	protected ParseObject PO;
	protected FeedManager FM;
	public String EditorUserNickName;
	/**
	 * Local replies only; the Parse link is kept separately in the ParseObject fields.
	 */
	protected ArrayList<FeedObject> children = new ArrayList<FeedObject>();

	/**
	 * Sets the object and the context together; either may be null for a feed not yet shown.
	 */
	public void setParseObject(ParseObject po, Context c) {
		PO = po;
		mCtx = c;
	}

	public void setFeedManager(FeedManager fm) {
		FM = fm;
	}

	public void addChild(FeedObject child) {
		children.add(child);
	}

	/**
	 * Writes the feed's own fields into its ParseObject; a feed that holds none writes nothing.
	 */
	public void refreshParseObject() {
	}

	public abstract View getRelativeLayoutView(Context c);

	public abstract ParseObject getParseObject();

	protected abstract void refreshLayout();

	protected abstract void saveFeed();

	public abstract void post();

	public abstract void postToFb();

	public abstract void share(Activity activity);

	public abstract void comment(Activity activity, EditorUser eu);
}
