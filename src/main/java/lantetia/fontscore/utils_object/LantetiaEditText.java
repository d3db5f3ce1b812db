/*
 * One line of the block: it reports to its LantetiaEditReleativeLayout when it gains focus, when
 * its text becomes empty and when a newline is typed at its end, and the layout then adds, focuses
 * or removes lines. It also renders itself to a bitmap for export and gives its font's sku.
 */
package lantetia.fontscore.utils_object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import lantetia.fontscore.FontsObject;
import lantetia.fontscore.R;

public class LantetiaEditText extends EditText {



	FontsObject m_f;
	int m_color=Color.BLACK;

	/**
	 * Public so the layout can detach it from its first line.
	 */
	public TextWatcher mTextLis;
	
	LantetiaEditReleativeLayout parent;
	public LantetiaEditText(Context c,LantetiaEditReleativeLayout w,FontsObject f,int color,float size,int gravity) {
		super(c);
		parent=w;
		RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(rule);
		
		if(f!=null){
			f.setTTF(this);
			m_f = f;
		}
		setTextSize(size);
		setTextColor(color);
		setGravity(gravity);

		mTextLis = (new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				Log.d("afterTextChanged", "2");

	            // Empty text asks the layout to remove this line.
	            if(s.length()<1){
	            	parent.removeMySelf(LantetiaEditText.this);	            	
	            }else{
	            	String last_str = String.valueOf(s.charAt(s.length()-1));
	            	// Only a newline at the very end counts, and one typed in the middle stays in
	            	// the text. It is turned into a space, which re-enters this watcher with no
	            	// further effect.
	            	if(last_str.equals("\n")){

		                s.replace(s.length()-1,s.length()," ");

		                
		            	parent.addOrSwitchEditViewOnNextLine(LantetiaEditText.this);
	            	}
	            	
	            }
			}
	
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
	
			}
			
			
		});
		addTextChangedListener(mTextLis);
		
		
    	
    	
		this.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean b) {
				  if (b){
					    Log.d("focus", "on");

					    showFunction(true);
					    // Focus makes this the line that the layout's setters act on.
					    parent.setCurEditText(LantetiaEditText.this);

    					  
					  }

					  else

						  Log.d("focus", "off");
			}});
		
		
	}
	
	public void setColor(int c) {
		m_color=c;
		this.setTextColor(c);
	}
	public void setTTF( FontsObject cur_fonts ) {
		this.m_f=cur_fonts;
		cur_fonts.setTTF(this);
	}
	
	private  void showFunction(boolean b) {
		
	}
	public Bitmap drawBitmap() {
		 Bitmap myBitmap = Bitmap.createBitmap(getWidth(),

                 getHeight(), Bitmap.Config.ARGB_8888);

         Canvas c = new Canvas(myBitmap);

         // The unfocused background is set before drawing and stays set afterwards. The view needs
         // a non-zero size, which Bitmap.createBitmap requires.
         this.setBackgroundResource( R.drawable.wolkeedit_unfocus);
         this.draw(c);
         
         return myBitmap;
	}
	
	public String getSku(){
		return this.m_f!=null?m_f.getSku():"";
	}
}
