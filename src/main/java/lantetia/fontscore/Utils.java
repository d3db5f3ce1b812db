/*
 * Finds font assets by sku, either as <sku>.<ext> in Consts.fileDirectory or as a raw resource
 * named <sku>_<ext>, and copies raw resources out to that directory.
 */
package lantetia.fontscore;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class Utils {
	static boolean isFileInRaw(Context ctx, String name, String sub_name) {
		// For example, sku abc with ttf looks for raw resource abc_ttf; getIdentifier returns 0
		// when there is none.
		int resID = ctx.getResources().getIdentifier(name+"_"+sub_name, "raw", ctx.getPackageName());
		return resID!=0;
	}	
	
	static boolean isFileInStroageOrRaw(Context ctx,String name,String sub_name){
		File file = new File(Consts.fileDirectory+name+"."+sub_name);
		return  file.exists()||isFileInRaw(ctx,name,sub_name);
	}

	public static String getCountry() {
		Locale l1 = Locale.getDefault();
		return l1.getCountry();
	}
	
	public static File getFileInRaw(Context ctx ,String sku,String sub_name){
		DomParseXML.CreateDir();
		int resID = ctx.getResources().getIdentifier(sku+"_"+sub_name, "raw", ctx.getPackageName());
		String file_name = Consts.fileDirectory+sku+"."+sub_name;
		File file = new File(file_name); 	
		// A resID of 0 makes openRawResource throw, so callers check isFileInRaw first. The copy
		// overwrites <sku>.<ext> in 1024-byte chunks, and the File is returned even if writing
		// fails.
		InputStream in = ctx.getResources().openRawResource(resID);
		OutputStream out;
		try {
			out = new FileOutputStream(file);		
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0){
				out.write(buf, 0, len);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		return file;
	}
	

}
