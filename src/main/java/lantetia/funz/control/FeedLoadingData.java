package lantetia.funz.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.RefreshCallback;

public class FeedLoadingData extends FeedObject {
	private FeedObject feed;

	@Override
	public View getRelativeLayoutView(Context c) {
		return feed == null ? null : feed.getRelativeLayoutView(c);
	}

	@Override
	public ParseObject getParseObject() {
		return feed == null ? null : feed.getParseObject();
	}

	@Override
	public void post() {

	}

	@Override
	protected void refreshLayout() {

	}

	@Override
	public void postToFb() {

	}

	@Override
	public void share(Activity activity) {

	}

	@Override
	public void comment(Activity activity, EditorUser eu) {

	}

	@Override
	protected void saveFeed() {

	}

	/**
	 * Stands in for a feed whose data is not loaded yet. On a successful refresh, the feed that
	 * buildFeed makes of the fetched object gives its view and object; on an error nothing is
	 * built.
	 */
	public FeedLoadingData(ParseObject po, FeedManager fmanager) {
		setFeedManager(fmanager);
		// 資料尚未載入, 背景取回後再建立 feed
		po.refreshInBackground(new RefreshCallback() {
			@Override
			public void done(ParseObject po, ParseException e) {
				if (e == null) {
					feed = FM.buildFeed(po);
				}
			}
		});

	}
}
