/*
 * A feed holding only a ParseObject, such as the one FeedManager.getFeedObjectByObjectId makes
 * from an id alone; it returns no view, and getParseObject creates a new Feed object when none has
 * been set.
 */
package lantetia.funz.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.parse.ParseObject;

public class FeedBase extends FeedObject {

	public FeedBase(ParseObject po) {
		setParseObject(po, mCtx);
	}

	@Override
	public View getRelativeLayoutView(Context c) {
		return null;
	}

	@Override
	public ParseObject getParseObject() {
		if (PO == null) {
			ParseObject po = new ParseObject("Feed");
			setParseObject(po, mCtx);
		}
		return PO;
	}

	@Override
	protected void refreshLayout() {

	}

	@Override
	protected void saveFeed() {

	}

	@Override
	public void post() {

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
}
