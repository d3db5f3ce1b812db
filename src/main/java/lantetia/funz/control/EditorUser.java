/*
 * Wraps a Parse user with a nickname, icon and font, and keeps that data in step with the server
 * and with a local XML copy written through DomParseXML. Setters change the fields, put them on
 * the ParseUser and raise needUpdateServer; updateEditor then uploads the icon, if any, and calls
 * saveUser, which queues a save job on ParseLantetiaManager. Server replies arrive as Handler
 * messages whose what is 111 or 999, and beUpdateding blocks a second save until one comes. The
 * static getCurrentUser and readXMLorGetOne build instances from a fetched user or from the stored
 * XML.
 */
package lantetia.funz.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;

import lantetia.fontscore.DomParseXML;
import lantetia.fontscore.FontsCore;
import lantetia.fontscore.FontsObject;
import lantetia.fontscore.R;
import lantetia.parsemanager.ParseJobGetCurrentUser;
import lantetia.parsemanager.ParseJobSaveUser;
import lantetia.parsemanager.ParseLantetiaManager;

/**
 * 模擬使用者
 * 
 *
 */
public class EditorUser {

	/**
	 * Field keys on the ParseUser; ICON is also the file name given to the uploaded PNG.
	 */
	public static final String UPDATED_USER = "UPDATED_USER";
	public static final String NICKNAME = "nickname";
	public static final String ICON = "icon";
	public static final String FONTSOBJECT_SKU = "FontsObjectSku";
	public static final String ICON_URI = "icon_uri";
	private String Nickname;
	private Bitmap Icon;
	private Uri IconUri;
	private FontsObject fontsObject;
	private Context mCtx;
	private ParseUser parseUser;
	private String ObjectId = "";

	/**
	 * Only the object id is set here. Nickname and font are filled by init only after the
	 * current-user fetch returns what 111, and only when that is this user.
	 */
	public EditorUser(Context c, ParseUser user) {
		this.mCtx = c;
		parseUser = user;
		ObjectId = user.getObjectId();
		getEditorUser(c);
	}

	/**
	 * Builds the user at once from the given ParseUser's fields, with no server fetch; only the
	 * argument order tells it apart from the other constructor.
	 */
	public EditorUser(ParseUser user, Context c) {
		this.mCtx = c;
		init(user);
	}

	/**
	 * Nickname falls back to the object id. The font is the user's sku, or a random one when the
	 * sku is missing or empty.
	 */
	private void init(ParseUser user) {
		parseUser = user;
		Nickname = (String) parseUser.get(NICKNAME);
		if (Nickname == null)
			Nickname = parseUser.getObjectId();
		ObjectId = user.getObjectId();
		String sku = (String) parseUser.get(FONTSOBJECT_SKU);
		fontsObject = FontsCore.getInstancce(mCtx)
				.getFontsObjectBySkuOrRandomOne(sku, mCtx);
	}

	String getNickname() {
		return Nickname;
	}

	Bitmap getIcon() {
		return Icon;
	}

	public FontsObject getFontsObject() {
		return fontsObject;

	}

	/**
	 * Only the in-memory ParseUser changes here; nothing reaches the server until updateEditor
	 * runs.
	 */
	void setNickname(String nickname) {
		needUpdateServer = true;
		this.Nickname = nickname;
		parseUser.put(NICKNAME, Nickname);
	}

	/**
	 * Unlike the other setters, the icon is not put on the ParseUser here, because updateEditor
	 * must upload it as a file first.
	 */
	void setIcon(Bitmap icon) {
		needUpdateServer = true;
		this.Icon = icon;
	}

	void setFontsObject(FontsObject fontsObjectToSet) {
		needUpdateServer = true;
		this.fontsObject = fontsObjectToSet;
		parseUser.put(FONTSOBJECT_SKU, fontsObjectToSet.getSku());
	}

	/**
	 * Raised by each setter and cleared by updateEditor as soon as a save starts, whatever its
	 * outcome.
	 */
	public boolean needUpdateServer = false;

	void updateEditor() {
		// On booleans & evaluates both sides but gives the same result as &&; nothing happens
		// while a save is pending or when no setter ran since the last save.
		if (needUpdateServer & !beUpdateding) {
			needUpdateServer = false;

			if (Icon != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// 以 PNG 壓縮圖片, 並把壓縮後的 bitmap 資料 寫入 stream
				Icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
				// stream 轉為 byte array
				byte[] byteArray = stream.toByteArray();
				// ByteArray 轉為 ParseFile, 並上傳到 parse server
				final ParseFile file = new ParseFile(ICON, byteArray);
				// The user is saved only from inside the upload callback, after the icon file has
				// been put on it; a failed upload saves nothing.
				file.saveInBackground(new SaveCallback() {
					// save data
					@Override
					public void done(ParseException e) {
						if (e != null) {
							Toast.makeText(mCtx, "updated user fail",
									Toast.LENGTH_SHORT).show();
							return;
						}
						parseUser.put(ICON, file);
						saveUser();
					}
				});
			} else {
				saveUser();
			}

		}

	}

	/**
	 * Marks the user as updated, re-reads its fields through init, writes the XML copy and then
	 * queues the server save. beUpdateding stays set until what 111 or 999 arrives.
	 */
	void saveUser() {

		parseUser.put(UPDATED_USER, true);
		init(parseUser);
		DomParseXML.WriteEditorUserXML(getOid(), this, parseUser);
		// Set after the XML write and before the job is queued, so updateEditor cannot start a
		// second save while this one is pending.
		beUpdateding = true;
		// new Handler() binds to the calling thread's Looper, so saveUser must run on a thread
		// that has one.
		Handler resultHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg != null) {
					if (111 == msg.what) {

						beUpdateding = false;
						Toast.makeText(mCtx,
								mCtx.getString(R.string.updated_user),
								Toast.LENGTH_SHORT).show();

					} else if (999 == msg.what) {
						beUpdateding = false;
						Toast.makeText(mCtx, "updated user fail",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		};
		ParseLantetiaManager.getInstancce(mCtx).add(
				new ParseJobSaveUser(mCtx, resultHandler, parseUser));
	}

	protected static final int GET_CURRENT_USER = 10;

	private void getEditorUser(Context context) {
		Handler resultHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg != null) {
					if (111 == msg.what) {
						// msg.obj is cast without a null check, so a what 111 reply must carry a
						// ParseUser.
						if (((ParseUser) msg.obj).getObjectId().equals(ObjectId))
							EditorUser.this.init((ParseUser) msg.obj);
					} else if (999 == msg.what) {
						// On failure the instance keeps a null nickname and font, since only init
						// sets them.
						Toast.makeText(mCtx, "get user data fail",
								Toast.LENGTH_SHORT).show();

					}
				}
			}
		};

		ParseLantetiaManager.getInstancce(context).add(
				new ParseJobGetCurrentUser(context, resultHandler));

	}

	/**
	 * Fetches the current user and hands the caller, through sendMsgWithCurUser, an EditorUser
	 * built from it in a GET_CURRENT_USER message; a failure only shows a toast and sends the
	 * caller nothing.
	 */
	public static void getCurrentUser(Handler resultHandler, Context c) {
		Handler resultHandler2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg != null) {
					if (111 == msg.what) {
						sendMsgWithCurUser(resultHandler, c, (ParseUser) msg.obj);
					} else if (999 == msg.what) {
						Toast.makeText(c, "get data fail", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		};
		ParseLantetiaManager.getInstancce(c).add(
				new ParseJobGetCurrentUser(c, resultHandler2));
	}

	protected static void sendMsgWithCurUser(Handler resultHandler, Context c,
			ParseUser user) {
		// This constructor runs init, so the instance is complete before its XML copy is written;
		// a null handler still gets the XML written.
		EditorUser EU = new EditorUser(user, c);
		EU.parseUser = user;
		DomParseXML.WriteEditorUserXML(EU.getOid(), EU, EU.parseUser);
		if (resultHandler != null) {
			Message msg = resultHandler.obtainMessage(GET_CURRENT_USER, EU);
			resultHandler.sendMessage(msg);
		}
	}

	public String getIconUri() {
		return "";
	}

	public String getOid() {
		return ObjectId;
	}

	public static EditorUser getEditorUserByOid(String id, Context context) {
		return DomParseXML.StartReadEditorUser(id, context);

	}

	public Object getParseUser() {
		return parseUser;
	}

	/**
	 * Prefers the XML copy; only when StartReadEditorUser returns null is a new instance built,
	 * which fetches in the background and fills its nickname and font later.
	 */
	public static EditorUser readXMLorGetOne(ParseUser parseuser, Context c) {
		EditorUser eu = EditorUser.getEditorUserByOid(parseuser.getObjectId(),
				c);
		if (eu != null) {
			return eu;
		} else {
			return new EditorUser(c, parseuser);
		}
	}

	public String getNickanme() {
		return Nickname;
	}

	public boolean beUpdateding = false;

	/**
	 * mCtx must be an Activity here, or the cast throws ClassCastException.
	 */
	public void getLikeFeedList(Handler resultHandler) {
		FeedManager.getInstance((Activity) mCtx).getLikeFeedList(
				resultHandler, this);
	}
}
