/*
 * Looks up the LIST objects whose sku equals the given one, passes the first match and its sku to
 * DomParseXML.WriteFontsObjectXML, then reports that object as success.
 */
package lantetia.parsemanager;

import android.content.Context;
import android.os.Handler;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

import lantetia.fontscore.Consts;
import lantetia.fontscore.DomParseXML;

public class ParseJobGetObject extends ParseJob {
	String sku = "";
	public ParseJobGetObject(Context ctx, String sku,Handler getdata) {
		super(ctx,getdata);
		this.sku = sku;		
	}
	void start(){
		ParseQuery pq = new ParseQuery(Consts.LIST);
		pq.whereEqualTo("sku", sku);
		pq.findInBackground(new FindCallback<ParseObject>() {
			
			@Override
			public void done(List<ParseObject> lo, ParseException e) {
				if(e!=null){
					ERROR(e);
					return;
				}
				// A null or empty result also goes to ERROR, but e is null on this path, so the
				// 999 message carries no exception.
				if(lo==null)
				{
					ERROR(e);
				}
				else if(lo.size()==0)
				{
					ERROR(e);
				}
				else
				{
					ParseObject po = lo.get(0);					
					String t = (String) po.get("sku");
					DomParseXML.WriteFontsObjectXML(t, po);
					DONE(po,e);
				}
				
			}
		});
	
	}
	@Override
	boolean cancel() {
		return false;
	}
	
}
