package lantetia.fontscore;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.samsung.samm.common.SObjectText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;

import lantetia.buy.BuyObject;

/**
 * Holds one font's fields as map entries under string keys, mixing strings with the Context,
 * ParseObject, Typeface and Files. Every constructor adds this instance to the FontsCore list
 * before any field is filled; init does not add it again.
 */
public class FontsObject extends HashMap<String, Object> implements BuyObject {
	public FontsObject(Element e , Context c) {
		FontsCore.getInstancce(c).addFontsObjectInFontsList(this);
		String data = null;
		//objectId
		data = e.getAttribute("objectId");
		put("objectId", data);
		//locals
		data = e.getAttribute("locals");
		put("locals", data);
		//locale_name
		data = e.getAttribute("locale_name");
		put("locale_name", data);
		//price
		data = e.getAttribute("price");
		put("price", data);
		//sku
		data = e.getAttribute("sku");
		put("sku", data);
		//ttf_url
		data = e.getAttribute("ttf_url");
		put("ttf_url", data);
		//apk_url
		data = e.getAttribute("apk_url");
		put("apk_url", data);
		//img_url
		data = e.getAttribute("img_url");
		put("img_url", data);
		
		Date d = null;
		//createdAt
		d = new Date();
		put("createdAt", d);
		//updatedAt
		d = new Date();
		put("updatedAt", d);
		//Context
		put("Context", c);
		
		// Each local file is loaded only if it exists in storage or as a raw resource named
		// sku_ext.
		if(Utils.isFileInStroageOrRaw(c, (String)get("sku"), "ttf"))
			this.initTypeface();
		if(Utils.isFileInStroageOrRaw(c, (String)get("sku"), "apk"))
			this.initAPK();
		if(Utils.isFileInStroageOrRaw(c, (String)get("sku"), "png"))
			this.initIMG();
	}

	public boolean hasImgUrl() {
		// Element.getAttribute gives an empty string for a missing attribute, so XML-built objects
		// always have img_url. The sku and ParseObject paths never set it: no url.
		return get("img_url")!=null&&!((String)get("img_url")).equals("");
	}

	/**
	 * Fills the fields from the LIST object. It is called from the Parse callback on an instance
	 * that is already listed in FontsCore.
	 */
	void init(ParseObject p , Context c) {
		String data = null;
		//objectId
		data = p.getObjectId();
		put("objectId", data);
		//locals
		data = (String) p.get("locals");
		put("locals", data);
		//locale_name
		data = (String) p.get("locale_name");
		put("locale_name", data);
		//price
		data = ""+p.get("price");
		put("price", data);
		//sku
		data = (String) p.get("sku");
		put("sku", data);
		
		Date d = null;
		//createdAt
		d = p.getCreatedAt();
		put("createdAt", d);
		//updatedAt
		d = p.getUpdatedAt();
		put("updatedAt", d);
		//ParseObject
		put("ParseObject", p);
		//Context
		put("Context", c);
		
		if(Utils.isFileInStroageOrRaw(c, (String)get("sku"), "ttf"))
			this.initTypeface();
		if(Utils.isFileInStroageOrRaw(c, (String)get("sku"), "apk"))
			this.initAPK();
		if(Utils.isFileInStroageOrRaw(c, (String)get("sku"), "png"))
			this.initIMG();
	}
	
	public FontsObject(String sku,Context c){
		FontsCore.getInstancce(c).addFontsObjectInFontsList(this);
		this.setSku(sku);
		this.setContext(c);
		// Returns with only sku, Context and a placeholder name set; the other fields arrive later
		// from Parse.
		this.newFontsObjectBySku(null);
	}
	
	public FontsObject(String sku,Context c,Handler h){
		FontsCore.getInstancce(c).addFontsObjectInFontsList(this);
		this.setSku(sku);
		this.setContext(c);
		this.newFontsObjectBySku(h);
	}
	
	private void setSku(String sku) {
		//sku
		put("sku", sku);
	}

	private void setContext(Context c) {
		//Context
		put("Context", c);
	}

	/**
	 * Prefers the stored file and falls back to copying the raw resource into storage. A failed
	 * load from storage is retried once and then left with no Typeface. The raw branch does not
	 * catch its exceptions.
	 */
	public void initTypeface() {
		File f = new File(Consts.fileDirectory+getSku()+".ttf");
		if(f.exists()){
			Typeface typeface;
			try {
				typeface = Typeface.createFromFile(f);
				putTypeface(typeface);
			} catch (Exception e ) {
				e.printStackTrace();
				try {
					typeface = Typeface.createFromFile(f);
					putTypeface(typeface);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		} else if(Utils.isFileInRaw(getContext(),getSku(),"ttf")){
			File fq = Utils.getFileInRaw(getContext(),getSku(),"ttf");
			Typeface typeface = Typeface.createFromFile(fq);
			putTypeface(typeface);
		}
	}
	

	/**
	 * Copies the raw resource to sku.apk, then takes that file.
	 */
	private void initAPK() {
		File f = new File(Consts.fileDirectory+getSku()+".apk");
		if(f.exists()){
			putAPK(f);
		} else {
			if(Utils.isFileInRaw(getContext(),getSku(),"apk"))
				Utils.getFileInRaw(getContext(),getSku(),"apk");
			f = new File(Consts.fileDirectory+getSku()+".apk");	
			if(f.exists())
				putAPK(f);
		}
	}
	
	/**
	 * Takes sku.png from storage, or the copy of the raw resource made here.
	 */
	private void initIMG() {
		File f = new File(Consts.fileDirectory+getSku()+".png");
		if(f.exists()){
			putIMG(f);
		} else {
			if(Utils.isFileInRaw(getContext(),getSku(),"png"))
				putIMG(Utils.getFileInRaw(getContext(),getSku(),"png"));
		}
	}

	public Context getContext() {
		return (Context) get("Context");
	}

	public String getObjectId() {
		return (String) get("objectId");
	}
	
	
	@Override
	public String getPrice() {
		return (String) get("price");
	}
	@Override
	public String getSku() {
		return (String) get("sku");
	}
	
	public String getLocalName() {
		return (String) get("locale_name");
	}
	
	public String getEngName() {
		return (String) get("eng_name");
	}
	
	public File getAPK() {
		return (File) get("APK");
	}
	
	public File getIMG() {
		return (File) get("IMG");
	}
	
	public Typeface getTypeface() {
		return (Typeface) get("Typeface");
	}

	public void putTypeface(Typeface typeface) {
		put("Typeface", typeface);
	}
	
	public void putAPK(File f) {
		put("APK", f);
	}
	
	public void putIMG(File f) {
		put("IMG", f);
	}
	
	private void putAPKFormFile() {
		File f = new File(Consts.fileDirectory+getObjectId()+".apk");	
		putAPK(f);
	}
	
	      
	public void downloadApk() {
		new ApkInstallSeter(getContext(),this);
	}
	
	public void setTTF(TextView textview) {
		new TextViewSeter(textview, this);
	}

	ProgressBar getLoadingTTFProgressBar() {
		return (ProgressBar) get("LoadingTTFProgressBar");
	}
	
	public void setTTF(SObjectText so) {
		new SObjectSeter(so, this);
	}
	
	
	public void setLoadingTTFProgressBar(ProgressBar p) {
		put("LoadingTTFProgressBar", p);
	}

	public void setTTForImgalready() {
		ProgressBar ltpb = getLoadingTTFProgressBar();
		if(ltpb!=null)
			ltpb.setVisibility(View.GONE);
	}

	@Override
	public String getName() {
		// Falls back to the sku when locale_name is absent.
		String name = getLocalName();
		if(name == null)
			name = getSku();
		return name;
	}

	public void setLoadingTTFProgressPercent(Integer obj) {
		ProgressBar ltpb = getLoadingTTFProgressBar();
		if(ltpb!=null)
			ltpb.setProgress(obj);
	}

	public FontsObject newFontsObjectBySku(final Handler h) {
		// The sku stands in as the name until Parse answers.
		setLocalName(getSku());
		initTypeface();
		ParseQuery pq = new ParseQuery(Consts.LIST);
		pq.whereEqualTo("sku", getSku());
		pq.findInBackground(new FindCallback<ParseObject>() {

			@Override
			public void done(List<ParseObject> li, ParseException pe) {
				// Only the first match is used. If there are no matches or an error, the handler
				// gets 999 with the error, if any.
				if(li!=null&&li.size()!=0){
					ParseObject po = li.get(0);
					init(po,getContext());
					DomParseXML.WriteFontsObjectXML((String)po.get("sku"),po);
					if(h!=null){
						Message m = new Message();
						// 111 is the code the Seter classes treat as ready.
						m.what = 111;
						m.obj = FontsObject.this;
						h.sendMessage(m);
					}
				} else if(h!=null){
					h.sendMessage(h.obtainMessage(999, pe));
				}
				
			}
		});
		return this;
	}
	
	private void setLocalName(String name) {
		//locale_name
		put("locale_name", name);		
	}

	/**
	 * Copies ttf_url, apk_url and img_url from fonts_<sku>.xml. Returns true only if the file exists
	 * and was read without an exception.
	 */
	public boolean refreshDataFromFile() {
		boolean b = false;
		File file = new File(Consts.fileDirectory + "/" + "fonts_" + getSku() + ".xml");
		if (file.exists()){
	        InputStream is;
			try {
				is = new FileInputStream(file);
			
	 
		        FontsObject fo = DomParseXML.ReadFontsObjectXML(is,getContext());
		        put("ttf_url", fo.get("ttf_url"));
		        put("apk_url", fo.get("apk_url"));
		        put("img_url", fo.get("img_url"));
		        is.close();
		        b = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return b;
		
	}

	public String getLocals() {
		return (String) get("locals");
	}

	public void setImg(ImageView i) {
		new ImageViewSeter(i,this);
	}

	public void showNotification(Context mCtx,PendingIntent pi) {
		new NotificationSeter(mCtx,this,pi);
	}
	
	@Override
	public void TranscationFail(Context c) {
		downloadApk();		
	}

	@Override
	public void TranscationSuccess(Context c) {
	}
	
}
