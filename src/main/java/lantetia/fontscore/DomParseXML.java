/*
 * Writes and reads small XML copies of Parse data in Consts.fileDirectory, one element per file,
 * with its fields as attributes. A font's LIST object becomes fonts_<sku>.xml, whose file fields
 * are stored as download URLs. ReadFontsObjectXML turns such an element back into a FontsObject. A
 * user becomes editor_<objectId>.xml and is rebuilt as an EditorUser over an unfetched ParseUser.
 * Write failures are only printed, so callers cannot tell whether a copy exists, and readers must
 * cope with a missing file.
 */
package lantetia.fontscore;

import android.content.Context;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import lantetia.funz.control.EditorUser;

/**
 * Keeps XML copies in Consts.fileDirectory: a font's fields in fonts_<sku>.xml, read back by
 * FontsObject(Element, Context), and a user's in editor_<objectId>.xml.
 */
public class DomParseXML {

	/**
	 * mkdirs returns false when the folder already exists; the result is ignored, so repeated
	 * calls are harmless.
	 */
	public static void CreateDir() {
		new File(Consts.fileDirectory).mkdirs();
	}

	/**
	 * One element with the attributes that FontsObject(Element, Context) reads. The urls are those
	 * of the ParseFile fields named after the file types: ttf, png and apk.
	 */
	public static void WriteFontsObjectXML(String sku, ParseObject po) {
		// Any failure, from building the document or writing the file, is printed and swallowed;
		// the previous copy, if any, stays in place.
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element e = doc.createElement("FontsObject");
			e.setAttribute("objectId", po.getObjectId());
			// text() turns a missing field into "", so every attribute is always present in the
			// copy.
			e.setAttribute("locals", text(po.get("locals")));
			e.setAttribute("locale_name", text(po.get("locale_name")));
			e.setAttribute("price", text(po.get("price")));
			e.setAttribute("sku", sku);
			e.setAttribute("ttf_url", fileUrl(po, "ttf"));
			e.setAttribute("img_url", fileUrl(po, "png"));
			e.setAttribute("apk_url", fileUrl(po, "apk"));
			doc.appendChild(e);
			write(doc, "fonts_" + sku);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static String fileUrl(ParseObject po, String field) {
		ParseFile f = po.getParseFile(field);
		// A LIST object without that file gives "", for example apk_url="" for a font with no apk.
		return f == null ? "" : f.getUrl();
	}

	private static String text(Object o) {
		return o == null ? "" : o.toString();
	}

	/**
	 * Throws on malformed XML; the root element is handed to FontsObject as is.
	 */
	public static FontsObject ReadFontsObjectXML(InputStream is, Context c) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		return new FontsObject(doc.getDocumentElement(), c);
	}

	/**
	 * The user's copy: objectId, nickname and FontsObjectSku.
	 */
	public static void WriteEditorUserXML(String oid, EditorUser eu, ParseUser pu) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element e = doc.createElement("EditorUser");
			e.setAttribute("objectId", oid);
			e.setAttribute(EditorUser.NICKNAME, eu.getNickanme());
			// The sku is read from the ParseUser, whereas the nickname comes from the EditorUser.
			e.setAttribute(EditorUser.FONTSOBJECT_SKU, text(pu.get(EditorUser.FONTSOBJECT_SKU)));
			doc.appendChild(e);
			write(doc, "editor_" + oid);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The user kept by WriteEditorUserXML, on a ParseUser that points at the object id; null when
	 * there is no copy or it cannot be read.
	 */
	public static EditorUser StartReadEditorUser(String oid, Context c) {
		// No copy on disk means null, without touching the network.
		File file = new File(Consts.fileDirectory + "editor_" + oid + ".xml");
		if (!file.exists())
			return null;
		try {
			Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getDocumentElement();
			// The ParseUser carries only its objectId plus the two attributes read from the copy.
			ParseUser pu = ParseUser.createWithoutData(ParseUser.class, oid);
			pu.put(EditorUser.NICKNAME, e.getAttribute(EditorUser.NICKNAME));
			pu.put(EditorUser.FONTSOBJECT_SKU, e.getAttribute(EditorUser.FONTSOBJECT_SKU));
			return new EditorUser(pu, c);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Makes the folder each time and overwrites any earlier file of the same name with the
	 * identity-transformed document.
	 */
	private static void write(Document doc, String name) throws Exception {
		CreateDir();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc),
				new StreamResult(new File(Consts.fileDirectory + name + ".xml")));
	}
}
