/*
 * Holds a text block as a stack of LantetiaEditText lines, each with an id from a counter that
 * only grows, so ids follow creation order and are never reused. Lines call
 * addOrSwitchEditViewOnNextLine and removeMySelf from their text watchers and report focus through
 * setCurEditText. The font, colour, size and gravity setters store the value for new lines and
 * apply it to the current line only. getBitmap, getText and getFontsSku read the lines in child
 * order to export the block.
 */
package lantetia.fontscore.utils_object;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lantetia.fontscore.FontsObject;

/**
 * Vertical stack of LantetiaEditText lines. Each line's id is its creation order, starting at First,
 * and placement and neighbour lookup go by these ids.
 */
public class LantetiaEditReleativeLayout extends RelativeLayout {
	private FontsObject cur_fonts;
	TextView t_word;
	
	protected static final int First = 1;
	/**
	 * Last id handed out; the constructor's first line takes id 1 (First).
	 */
	int cur_LantetiaEditTextID = 0;
	/**
	 * Highest id made by getLantetiaEditText; it stays 0 until a second line exists, since the
	 * constructor does not set it.
	 */
	int max_LantetiaEditTextID = 0;

	boolean beChangeDefaultFontsBefore=false;
	private float cur_size=16;
	private int cur_color=Color.BLACK;
	private int cur_gravity = Gravity.START;
	private  int cur_style=android.R.style.TextAppearance_DeviceDefault_Large;

	
	Context mCtx;
	boolean beCleanWord=false;
	private LantetiaEditText cur_LantetiaEditText;
	private int cur_l_gravity = Gravity.TOP;
	
	@SuppressLint("NewApi")
	public LantetiaEditReleativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx=context;
        // cur_fonts is still null here, so the first line has no font until init runs.
        LantetiaEditText e = new LantetiaEditText(context,this,cur_fonts,cur_color,cur_size,cur_gravity);
        cur_LantetiaEditTextID++;
        e.setId(cur_LantetiaEditTextID);
        
        // The first line drops the default watcher and keeps only the newline handling below, so
        // emptying it never removes it.
        e.removeTextChangedListener(e.mTextLis);
        
        e.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				
	        	if(s.length()==0)return; 
	            if(s.subSequence(s.length()-1, s.length()).toString().equals("\n")){
                // Replacing the newline with a space fires this watcher again, but the text then
                // ends in a space and nothing more happens.
                s.replace(s.length()-1,s.length()," ");
	            	addOrSwitchEditViewOnNextLine(e);
	            }
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}});
        
        
        
        addView(e);
        
        cur_LantetiaEditText=e;
        
        e.requestFocus();
	}
	
	public void init(FontsObject f){
		
		if(!beChangeDefaultFontsBefore){
			cur_fonts=f;
			
			// Line First is the one built by the constructor.
			LantetiaEditText e= (LantetiaEditText) findViewById(First);
			cur_fonts.setTTF(e);}
		
		
	}
	
	private LantetiaEditText getLantetiaEditText() {
        LantetiaEditText e = new LantetiaEditText(mCtx,this,cur_fonts,cur_color,cur_size,cur_gravity);
        cur_LantetiaEditTextID++;
        max_LantetiaEditTextID=cur_LantetiaEditTextID;
        e.setId(cur_LantetiaEditTextID);
        
        return e;
	}
	public void addOrSwitchEditViewOnRight(LantetiaEditText w){
		if(w.getId()+1>=max_LantetiaEditTextID){
	        LantetiaEditText e2 = getLantetiaEditText();
	        
	        RelativeLayout.LayoutParams r2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        r2.addRule(RelativeLayout.RIGHT_OF, w.getId());
	        r2.addRule(RelativeLayout.ALIGN_TOP, w.getId());
	        e2.setLayoutParams(r2);
	        
	        // w keeps its own rules and wraps its text, so e2 fits beside it.
	        RelativeLayout.LayoutParams r1 = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) w.getLayoutParams());
	        r1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
	        w.setLayoutParams(r1);
	        
	        addView(e2);
	        if(cur_fonts!=null)cur_fonts.setTTF(e2);
	        
	        e2.requestFocus();
		}
        
	}
	@SuppressLint("NewApi")
	public void addOrSwitchEditViewOnNextLine(LantetiaEditText w){

        // The next existing id, found by findViewById, gets the focus instead of a new line being
        // made.
        LantetiaEditText after = getAfterLantetiaEditText(w);
        
        if(after!=null){
        	after.requestFocus();
        }else{
	        LantetiaEditText e = getLantetiaEditText();
	        RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        rule.addRule(RelativeLayout.BELOW, w.getId());
	        e.setLayoutParams(rule);
	        
	        addView(e);
	        if(cur_fonts!=null)cur_fonts.setTTF(e);
	        
	        e.requestFocus();
        }
        
	}

	private LantetiaEditText getBeforeLantetiaEditText(LantetiaEditText w){
        LantetiaEditText before=null;
        // Walks down past removed ids to the nearest live one, and gives null when none is left.
        for(int i=1;w.getId()-i>=0;i++){
        	before=(LantetiaEditText) findViewById(w.getId()-i);
        	if(before!=null)break;
        }		
        return before;
	}
	private LantetiaEditText getAfterLantetiaEditText(LantetiaEditText w){
        LantetiaEditText after=null;
        // Walks up to max_LantetiaEditTextID, skipping removed ids.
        for(int i=1;w.getId()+i<=max_LantetiaEditTextID;i++){
        	after=(LantetiaEditText) findViewById(w.getId()+i);
        	if(after!=null)break;
        }		
        return after;
	}
	public void removeMySelf(LantetiaEditText w){
        LantetiaEditText before = getBeforeLantetiaEditText(w);
        LantetiaEditText after = getAfterLantetiaEditText(w);
        
        removeView(w);
        
        if(before!=null)before.requestFocus();
        // The next line was anchored below w, so it is re-anchored below the previous line to
        // close the gap; this needs a line before w whenever one follows it.
        if(after!=null){
	        RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        rule.addRule(RelativeLayout.BELOW, before.getId());
	        after.setLayoutParams(rule);
        }
	}
	
	
	
	public void setCurEditText(LantetiaEditText w) {
		cur_LantetiaEditText=w;
	}
	public void setCurFonts(FontsObject f) {
		// The font is kept for lines made later and applied to the current line only.
		cur_fonts=f;
		cur_LantetiaEditText.setTTF(cur_fonts);
	}
	public void setCurColor(int c) {
		cur_color=c;
		cur_LantetiaEditText.setColor(cur_color);
	}
	public void setCurSize(float s) {
		cur_size=s;
		cur_LantetiaEditText.setTextSize(cur_size);
	}
	public void setCurGravity(int g) {
		cur_gravity=g;
		cur_LantetiaEditText.setGravity(cur_gravity);
	}
	public void setLinearGravity(int g) {
		cur_l_gravity = g;
		// Assumes this layout sits in a FrameLayout; the gravity is also kept for getTopByGravity.
		FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) getLayoutParams();
		l.gravity=g;
		setLayoutParams(l);
	}




	public Bitmap getBitmap() {
		// A plain EditText takes the focus, so no line draws its cursor or focus look while it is
		// captured; it is removed before returning.
		EditText e = new EditText(mCtx);
		addView(e);
		e.requestFocus();
		Bitmap o=null;
		// Lines are stacked downward in child order whatever their place on screen, so lines
		// placed side by side come out one under another.
		for(int i=0;i<getChildCount();i++){
			View nextChild = getChildAt(i);
			
			if (nextChild instanceof LantetiaEditText) {
				LantetiaEditText w = (LantetiaEditText) nextChild;
				
				
				w.clearFocus();
				
				Bitmap b = w.drawBitmap();

                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);
                
				float left=0;

				// Gravity must match exactly: TOP|RIGHT aligns right, and CENTER centres, so a
				// 400-wide line in a 1080 layout starts at 340. Any other gravity stays at 0.
				if (w.getGravity() == (Gravity.TOP|Gravity.RIGHT)) {
                   left = getWidth() - b.getWidth();

                }else if(w.getGravity() == (Gravity.CENTER)){
 				   left = (getWidth() - b.getWidth())/2;
 			   }

                if(o==null){
                	o = Bitmap.createBitmap(getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
                	
                	Canvas comboImage = new Canvas(o);
                	comboImage.drawBitmap(b, left, 0, mPaint);
                	
                }else{
                	// Each pass makes a taller canvas, copies the stack so far and adds the new
                	// line under it.
                	Bitmap cb = Bitmap.createBitmap(getWidth(), b.getHeight()+o.getHeight(), Bitmap.Config.ARGB_8888);
                	Canvas comboImage = new Canvas(cb);
                	
                	comboImage.drawBitmap(o, 0, 0, mPaint);
                	comboImage.drawBitmap(b, left, o.getHeight(), mPaint);
                	o=cb;

                }
			}
			Log.d("o_height",o.getHeight()+"");
			Log.d("o_width",o.getWidth()+"");
		}
		removeView(e);
		return o;
	}
	
	public EditText getCurEdit(){
		return cur_LantetiaEditText;
	}
	public void setStyle(int style){
		cur_style=style;
		// Only the current line gets the style; cur_size and cur_color stay as they were, so new
		// lines still use them.
		cur_LantetiaEditText.setTextAppearance(getContext(), cur_style);
	}
	/**
	 * Vertical offset of bi inside o by cur_l_gravity. TOP gives 5, CENTER_VERTICAL gives half the
	 * spare height, BOTTOM gives all of it, and anything else gives 0. For o 1000 high and bi 400
	 * high, centre gives 300.
	 */
	public float getTopByGravity(Bitmap o,Bitmap bi){

		return(
			(cur_l_gravity == (Gravity.TOP))?5:
			(cur_l_gravity == (Gravity.CENTER_VERTICAL))?(o.getHeight()-bi.getHeight())/2:
			(cur_l_gravity == (Gravity.BOTTOM))?o.getHeight()-bi.getHeight():
			0
		);
	}
	public String getText() {
		String s="";
		for(int i=0;i<getChildCount();i++){
			View c = getChildAt(i);
			// The class must match exactly, so subclasses are skipped. Every line, the last
			// included, ends with CRLF, and with no lines the result is "".
			if(c.getClass().getName().equals(LantetiaEditText.class.getName())){
				s+=((LantetiaEditText)c).getText();
				s+="\r\n";
			}
		}
		return s;
	}
	/**
	 * The first line's font sku.
	 */
	public String getFontsSku() {
		for(int i=0;i<getChildCount();i++){
			View nextChild = getChildAt(i);
			
			if (nextChild instanceof LantetiaEditText) {
				LantetiaEditText w = (LantetiaEditText) nextChild;
				// This is "" when that line has no font.
				return w.getSku();
			}
		}
		return null;
	}
	
}
