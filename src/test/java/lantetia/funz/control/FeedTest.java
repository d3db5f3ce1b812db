/*
 * Exercises the feed and user code against the Parse backend, reading stored records back over
 * REST through the Backend helper: the current anonymous user and its XML copy, profile uploads,
 * feed lists, posts with replies, batch saves and the share dialog. Results arrive as Messages on
 * a main-looper handler that copies each into got, and next waits for the first one added after it
 * is called, so each call must be followed by its own next. FeedManager is a singleton, so setUp
 * clears its static FM field by reflection, and names carry the Backend.RUN suffix, which texts
 * strips before comparing.
 */
package lantetia.funz.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.parse.ParseUser;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lantetia.Backend;
import lantetia.fontscore.DomParseXML;
import lantetia.fontscore.FontsObject;
import lantetia.fontscore.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {
	Activity activity;
	FontsObject font;
	/**
	 * Message.obtain(msg) keeps a copy because the original is recycled by the looper once
	 * handleMessage returns.
	 */
	final List<Message> got = new ArrayList<Message>();
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			got.add(Message.obtain(msg));
		}
	};

	@Before
	public void setUp() throws Exception {
		// Each test starts with a FeedManager of its own, which has seen no feed yet.
		Field fm = FeedManager.class.getDeclaredField("FM");
		fm.setAccessible(true);
		fm.set(null, null);
		activity = Backend.activity();
		// A free font parsed from inline XML, used as the font of the feeds posted below.
		font = DomParseXML.ReadFontsObjectXML(new ByteArrayInputStream(
				"<FontsObject sku='ksasthedeer' price='0'/>".getBytes("UTF-8")), activity);
	}

	/**
	 * Returns the message at index n, the first added after the call; one already in got when it
	 * is called is never returned.
	 */
	Message next() throws Exception {
		final int n = got.size();
		Backend.waitFor(() -> got.size() > n);
		return got.get(n);
	}

	/**
	 * getCurrentUser answers on the handler with GET_CURRENT_USER and the EditorUser in obj.
	 */
	EditorUser currentUser() throws Exception {
		EditorUser.getCurrentUser(handler, activity);
		Message m = next();
		assertEquals(EditorUser.GET_CURRENT_USER, m.what);
		return (EditorUser) m.obj;
	}

	/**
	 * Joins each feed's Text from a list message in list order, with the Backend.RUN suffix
	 * removed.
	 */
	String texts(Message m) {
		StringBuilder s = new StringBuilder();
		for (FeedObject f : (List<FeedObject>) m.obj)
			s.append(f.getParseObject().getString("Text").replace(Backend.RUN, "")).append(' ');
		return s.toString().trim();
	}

	/**
	 * Builds a REST pointer in the __type Pointer form, used to link feeds to a user or a parent
	 * feed.
	 */
	static JSONObject pointer(String className, String id) throws Exception {
		return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
	}

	void waitForToast(String text) throws Exception {
		Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theCurrentUserIsAnAnonymousLoginKeptAsXml() throws Exception {
		// The current user is an authenticated ParseUser with an oid, and both lookups return a
		// copy with the same oid and nickname.
		EditorUser eu = currentUser();
		assertNotNull(eu.getOid());
		assertTrue(ParseUser.getCurrentUser().isAuthenticated());
		EditorUser copy = EditorUser.getEditorUserByOid(eu.getOid(), activity);
		assertEquals(eu.getOid(), copy.getOid());
		assertEquals(eu.getNickanme(), copy.getNickanme());
		EditorUser read = EditorUser.readXMLorGetOne(ParseUser.getCurrentUser(), activity);
		assertEquals(eu.getNickanme(), read.getNickanme());

		// An unknown oid has no kept copy, yet readXMLorGetOne still returns a user with that oid
		// and no nickname.
		assertNull(EditorUser.getEditorUserByOid("nobody" + Backend.RUN, activity));
		ParseUser other = ParseUser.createWithoutData(ParseUser.class, "nobody" + Backend.RUN);
		EditorUser fetched = EditorUser.readXMLorGetOne(other, activity);
		assertEquals("nobody" + Backend.RUN, fetched.getOid());
		assertNull(fetched.getNickanme());
		// The current-user fetch it queued has answered before the next one, and left it alone.
		currentUser();
		assertEquals("nobody" + Backend.RUN, fetched.getOid());
		assertNull(fetched.getNickanme());
	}

	@Test
	public void anUpdatedProfileIsUploadedSavedAndToasted() throws Exception {
		EditorUser eu = currentUser();
		ShadowToast.reset();
		// With nothing changed, updateEditor shows no toast.
		eu.updateEditor();
		assertNull(ShadowToast.getTextOfLatestToast());
		eu.setNickname("Nick" + Backend.RUN);
		Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.MAGENTA);
		eu.setIcon(icon);
		FontsObject own = DomParseXML.ReadFontsObjectXML(new ByteArrayInputStream(
				("<FontsObject sku='own" + Backend.RUN + "'/>").getBytes("UTF-8")), activity);
		eu.setFontsObject(own);
		// After nickname, icon and font are set, updateEditor uploads them and toasts
		// updated_user; the REST read then checks each field and decodes the icon from its file
		// url.
		eu.updateEditor();
		waitForToast(activity.getString(R.string.updated_user));

		JSONObject saved = Backend.rest("GET", "users/" + eu.getOid(), "application/json", null);
		assertEquals("Nick" + Backend.RUN, saved.getString("nickname"));
		assertEquals(own.getSku(), saved.getString("FontsObjectSku"));
		byte[] png = Backend.read(new URL(saved.getJSONObject("icon").getString("url")).openStream());
		assertEquals(Color.MAGENTA, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(8, 8));
		assertTrue(saved.getBoolean("UPDATED_USER"));
		// The kept copy resolves the font sku back to the same FontsObject instance.
		EditorUser copy = EditorUser.getEditorUserByOid(eu.getOid(), activity);
		assertEquals("Nick" + Backend.RUN, copy.getNickanme());
		assertSame(own, copy.getFontsObject());
		// A user whose font is not listed yet gets that font by its sku.
		ParseUser someone = ParseUser.createWithoutData(ParseUser.class, "someone");
		someone.put(EditorUser.NICKNAME, "someone");
		someone.put(EditorUser.FONTSOBJECT_SKU, "unlisted" + Backend.RUN);
		assertEquals("unlisted" + Backend.RUN, new EditorUser(someone, activity).getFontsObject().getSku());
		// Another user's profile is not saved; a failed save lets the next change try again.
		EditorUser other = EditorUser.readXMLorGetOne(
				ParseUser.createWithoutData(ParseUser.class, "other" + Backend.RUN), activity);
		for (String name : new String[] { "first", "second" }) {
			ShadowToast.reset();
			other.setNickname(name);
			other.setFontsObject(own);
			other.updateEditor();
			waitForToast("updated user fail");
		}
	}

	@Test
	public void feedListsComeNewestFirstTopLevelFiveAtMost() throws Exception {
		// Creates a writer account and six top-level feeds by it, sleeping between them so
		// creation times differ, plus one reply pointing at the oldest.
		String user = Backend.rest("POST", "users", "application/json", new JSONObject()
				.put("username", "writer" + Backend.RUN).put("password", "pw").toString().getBytes("UTF-8"))
				.getString("objectId");
		String oldest = null;
		for (int i = 1; i <= 6; i++) {
			String id = Backend.create("Feed", new JSONObject().put("FeedType", FeedText.class.getName())
					.put("Text", "f" + i + Backend.RUN).put("FontsObjectSku", "ksasthedeer")
					.put("nickname", "writer").put("EditorUserParseUser", pointer("_User", user)));
			if (oldest == null)
				oldest = id;
			Thread.sleep(5);
		}
		Backend.create("Feed", new JSONObject().put("FeedType", FeedText.class.getName())
				.put("Text", "reply" + Backend.RUN).put("FeedParentParseObject", pointer("Feed", oldest)));

		// The default list answers with code 22 and the five newest top-level feeds, f6 to f2,
		// leaving out f1 and the reply.
		FeedManager fm = FeedManager.getInstance(activity);
		fm.getDefaultFeed(handler);
		Message list = next();
		assertEquals(22, list.what);
		assertEquals("f6 f5 f4 f3 f2", texts(list));
		FeedObject first = ((List<FeedObject>) list.obj).get(0);
		assertTrue(first instanceof FeedText);
		assertEquals("writer", first.EditorUserNickName);
		// getOldFeed continues past the last listed feed, so its list starts at f1; getNewFeed
		// then answers with code 33.
		fm.getOldFeed();
		assertEquals("f1", texts(next()).split(" ")[0]);
		fm.getNewFeed();
		assertEquals(33, next().what);

		// The writer's own list gives the same five feeds, newest first.
		EditorUser writer = EditorUser.readXMLorGetOne(ParseUser.createWithoutData(ParseUser.class, user), activity);
		writer.getLikeFeedList(handler);
		assertEquals("f6 f5 f4 f3 f2", texts(next()));
		EditorUser nobody = EditorUser.readXMLorGetOne(ParseUser.createWithoutData(ParseUser.class, "nobody"), activity);
		// Two lists asked for one after the other each go to their own caller.
		final List<Message> defaults = new ArrayList<Message>();
		// nobody's list answers 33 on the shared handler while the default list goes, with code
		// 22, to its own handler.
		nobody.getLikeFeedList(handler);
		fm.getDefaultFeed(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				defaults.add(Message.obtain(msg));
			}
		});
		assertEquals(33, next().what);
		Backend.waitFor(() -> defaults.size() == 1);
		assertEquals(22, defaults.get(0).what);
	}

	@Test
	public void aPostedFeedAndItsRepliesAreSavedShownSharedAndAnswered() throws Exception {
		EditorUser eu = currentUser();
		FeedManager fm = FeedManager.getInstance(activity);
		// A post made before any list is asked for has no one to answer.
		fm.postFeedText(eu, font, "early" + Backend.RUN, null);
		// Once a list has been asked for on handler, its 33 answer is taken, and a later post
		// answers there with code 22, a list headed by the new feed, and a save success toast.
		fm.getLikeFeedList(handler, EditorUser.readXMLorGetOne(
				ParseUser.createWithoutData(ParseUser.class, "new" + Backend.RUN), activity));
		assertEquals(33, next().what);
		currentUser();
		fm.postFeedText(eu, font, "posted" + Backend.RUN, null);
		Message newer = next();
		assertEquals(22, newer.what);
		assertEquals("posted", texts(newer).split(" ")[0]);
		assertEquals("save success", ShadowToast.getTextOfLatestToast());
		FeedText posted = (FeedText) ((List<FeedObject>) newer.obj).get(0);

		// The feed view's first child shows the author's nickname, the second the text in the
		// font's typeface.
		RelativeLayout view = (RelativeLayout) posted.getRelativeLayoutView(activity);
		assertEquals(eu.getNickanme(), ((TextView) view.getChildAt(0)).getText().toString());
		TextView text = (TextView) view.getChildAt(1);
		assertEquals("posted" + Backend.RUN, text.getText().toString());
		assertSame(font.getTypeface(), text.getTypeface());

		// share shows a dialog whose preview bitmap is as wide as the feed view.
		posted.share(activity);
		Dialog share = ShadowDialog.getLatestDialog();
		ImageView preview = share.findViewById(R.id.imageViewPreview);
		assertEquals(view.getWidth(), ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

		// comment opens an AlertDialog whose view is an EditText; confirming answers 33 and stores
		// a reply that the parent lists in FeedChildParseObject and that points back through
		// FeedParentParseObject.
		posted.comment(activity, eu);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText reply = (EditText) org.robolectric.Shadows.shadowOf(ask).getView();
		reply.setText("reply" + Backend.RUN);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(33, next().what);

		JSONObject parent = Backend.rest("GET", "classes/Feed/" + posted.getParseObject().getObjectId(),
				"application/json", null);
		JSONArray children = parent.getJSONArray("FeedChildParseObject");
		JSONObject child = Backend.rest("GET", "classes/Feed/"
				+ children.getJSONObject(0).getString("objectId"), "application/json", null);
		assertEquals("reply" + Backend.RUN, child.getString("Text"));
		assertEquals(parent.getString("objectId"),
				child.getJSONObject("FeedParentParseObject").getString("objectId"));
		assertEquals(FeedText.class.getName(), child.getString("FeedType"));

		// The reply comes in the list as a pointer, and is loaded in its place.
		fm.getLikeFeedList(handler, eu);
		FeedObject loading = ((List<FeedObject>) next().obj).get(0).children.get(0);
		Backend.waitFor(() -> loading.getParseObject() != null);
		assertEquals("reply" + Backend.RUN, loading.getParseObject().getString("Text"));
	}

	@Test
	public void feedsAreSavedTogetherAndAFeedIsWrappedById() throws Exception {
		EditorUser eu = currentUser();
		FeedManager fm = FeedManager.getInstance(activity);
		// The wrapped FeedObject's ParseObject carries exactly the id given.
		FeedObject byId = fm.getFeedObjectByObjectId("someId");
		assertEquals("someId", byId.getParseObject().getObjectId());
		ArrayList<FeedObject> feeds = new ArrayList<FeedObject>();
		feeds.add(new FeedText(eu, font, "saved1" + Backend.RUN, null));
		feeds.add(new FeedText(eu, font, "saved2" + Backend.RUN, null));
		ShadowToast.reset();
		// Both unsaved feeds go in one call; after the toast each has an object id, the font's sku
		// and a pointer to the author.
		fm.saveParseObjectAllInBackground(feeds);
		waitForToast("save success");
		for (FeedObject f : feeds) {
			JSONObject saved = Backend.rest("GET", "classes/Feed/" + f.getParseObject().getObjectId(),
					"application/json", null);
			assertEquals("ksasthedeer", saved.getString("FontsObjectSku"));
			assertEquals(eu.getOid(), saved.getJSONObject("EditorUserParseUser").getString("objectId"));
		}
	}

	@Test
	public void theShareDialogShowsTheImage() {
		Bitmap b = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		// The singleton is first made with activity, which is then finished; getInstance with a
		// later activity must show the dialog on that later activity, with the given bitmap
		// unchanged.
		FeedManager.getInstance(activity);
		activity.finish();
		Activity later = Backend.activity();
		FeedManager.getInstance(later).showShareImageDialog(b);
		Dialog d = ShadowDialog.getLatestDialog();
		assertSame(later, ((ContextWrapper) d.getContext()).getBaseContext());
		assertTrue(d.isShowing());
		assertSame(b, ((BitmapDrawable) ((ImageView) d.findViewById(R.id.imageViewPreview)).getDrawable()).getBitmap());
	}
}
