/*
 * A text feed shown in a font. New feeds create a "Feed" ParseObject holding a pointer to the
 * author and, for a reply, links in both directions with the parent. refreshParseObject copies the
 * text, font sku and nickname into the object. The view is built once and refreshed with the
 * nickname and the text in the font. Posting, sharing and commenting all go through the
 * FeedManager, which must have been set by then.
 */
package lantetia.funz.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.parse.ParseObject;

import java.util.ArrayList;

import lantetia.fontscore.FontsObject;

/**
 * A text in a font, written by a user; a reply when it has a parent feed.
 */
public class FeedText extends FeedObject {
	private FontsObject fontsObject;
	private String text;
	private FeedObject parent;
	private RelativeLayout layout;
	private TextView nicknameView;
	private TextView textView;

	/**
	 * A feed read from the server.
	 */
	public FeedText(EditorUser eu, FontsObject fo, String str, ParseObject po, Context c,
			FeedManager fm) {
		fontsObject = fo;
		text = str;
		setParseObject(po, c);
		setFeedManager(fm);
	}

	/**
	 * A new feed, put under parent when that is set.
	 */
	public FeedText(EditorUser eu, FontsObject fo, String str, FeedObject parent) {
		// A new feed starts with no context and no FeedManager; setFeedManager must be called
		// before post, share or comment.
		this(eu, fo, str, new ParseObject("Feed"), null, null);
		this.parent = parent;
		EditorUserNickName = eu.getNickanme();
		// The ParseObject points at the author's ParseUser.
		PO.put("EditorUserParseUser", eu.getParseUser());
		if (parent != null) {
			// The reply is linked three ways: its pointer to the parent, an appended entry in the
			// parent's FeedChildParseObject array, and the parent's local children list.
			PO.put("FeedParentParseObject", parent.getParseObject());
			parent.getParseObject().add("FeedChildParseObject", PO);
			parent.addChild(this);
		}
		// Runs after the nickname is set, so "nickname" is written into the new object.
		refreshParseObject();
	}

	@Override
	public void refreshParseObject() {
		// FeedType records the concrete class name.
		PO.put("FeedType", FeedText.class.getName());
		PO.put("Text", text);
		// The sku and nickname are written only when present; otherwise earlier values in the
		// object stay.
		if (fontsObject != null)
			PO.put("FontsObjectSku", fontsObject.getSku());
		if (EditorUserNickName != null)
			PO.put("nickname", EditorUserNickName);
	}

	@Override
	public View getRelativeLayoutView(Context c) {
		// The view is built on the first call, with its context, and is reused afterwards.
		if (layout == null) {
			layout = new RelativeLayout(c);
			nicknameView = new TextView(c);
			// The id lets the text view be placed BELOW the nickname.
			nicknameView.setId(1);
			textView = new TextView(c);
			textView.setTextSize(24);
			RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			below.addRule(RelativeLayout.BELOW, 1);
			layout.addView(nicknameView);
			layout.addView(textView, below);
		}
		refreshLayout();
		return layout;
	}

	@Override
	public ParseObject getParseObject() {
		return PO;
	}

	@Override
	protected void refreshLayout() {
		// Before a view exists there is nothing to refresh.
		if (layout == null)
			return;
		nicknameView.setText(EditorUserNickName);
		textView.setText(text);
		// The font may have to download its ttf first, so the typeface can appear later.
		if (fontsObject != null)
			fontsObject.setTTF(textView);
	}

	/**
	 * Saves this feed, with its parent when it is a reply, through the job queue.
	 */
	@Override
	protected void saveFeed() {
		ArrayList<FeedObject> feeds = new ArrayList<FeedObject>();
		feeds.add(this);
		// The parent is saved too, because its FeedChildParseObject array gained this reply.
		if (parent != null)
			feeds.add(parent);
		FM.saveParseObjectAllInBackground(feeds);
	}

	@Override
	public void post() {
		saveFeed();
	}

	@Override
	public void postToFb() {

	}

	/**
	 * Shows this feed's view as an image in the share dialog.
	 */
	@Override
	public void share(Activity activity) {
		View v = getRelativeLayoutView(activity);
		// UNSPECIFIED specs let the view take its natural size; layout() must follow before draw()
		// paints anything.
		v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		FM.showShareImageDialog(b);
	}

	/**
	 * Takes a reply's text in a dialog and posts it, in the replying user's font, under this feed.
	 */
	@Override
	public void comment(Activity activity, final EditorUser eu) {
		final EditText input = new EditText(activity);
		new AlertDialog.Builder(activity).setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The reply uses the replying user's font and is placed under this feed.
						FM.postFeedText(eu, eu.getFontsObject(), input.getText().toString(),
								FeedText.this);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
