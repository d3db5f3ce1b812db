/*
 * Shows one fixed drawable in a child ImageView, sized as a share of the screen height with its
 * proportions kept and placed on a 3 by 3 grid. setSize and setPosition both rebuild the layout
 * params, and setSize reapplies the last position so the picture stays in place. getBitmap renders
 * the ImageView to a new bitmap.
 */
package lantetia.fontscore.utils_object;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lantetia.fontscore.R;

public class LantetiaIllsReleativeLayout extends RelativeLayout {
	ImageView cur_iv;
	float s_height=0;
	float s_width=0;

	float b_height=0;
	float b_width=0;
	int height;
	int width;
	int m_pos;
	
	public LantetiaIllsReleativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cur_iv = new ImageView(context);
        
        initImage(context);
        
        addView(cur_iv);
    }

	private void initImage(Context context) {
		int d=R.drawable.ic_launcher02;
		
		cur_iv.setImageResource(d);
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(d);
		b_height=bd.getBitmap().getHeight();
		b_width=bd.getBitmap().getWidth();
		
	
		// The context must be an Activity for this cast.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); 
		s_height = display.getHeight();
		s_width = display.getWidth();
		
		// The picture starts at a quarter of the screen height: a 1920 screen and a 192 by 192
		// drawable give 2.5, so 480 by 480. This size takes effect only once setPosition or
		// setSize sets the layout params.
		float i = (s_height/4/b_height);
		height=(int) (b_height*i);
		width=(int) (b_width*i);
		
	}
	public void setSize(int v){
		// v is a percentage of the screen height, so 50 on a 1920 screen gives a picture 960 high.
		float f=(float) (v*0.01);
		float i = (s_height*f/b_height);

		height=(int) (b_height*i);
		width=(int) (b_width*i);
		// The new size keeps the position chosen before.
		setPosition(m_pos);
	}
	public void setPosition(int g ){
		m_pos=g;
		RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(width, height);
		// Positions run row by row, 1 top-left to 9 bottom-right; any other value adds no rule and
		// leaves the picture at the top-left.
		switch (g) {
		case 1:
			rule.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rule.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 2:
			rule.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rule.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
			
		case 3:
			rule.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rule.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
			

		case 4:
			rule.addRule(RelativeLayout.CENTER_VERTICAL);
			rule.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 5:
			rule.addRule(RelativeLayout.CENTER_VERTICAL);
			rule.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
			
		case 6:
			rule.addRule(RelativeLayout.CENTER_VERTICAL);
			rule.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;

			
		case 7:
			rule.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rule.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 8:
			rule.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rule.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
			
		case 9:
			rule.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rule.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		}
		cur_iv.setLayoutParams(rule);
	}

	public Bitmap getBitmap() {
		Bitmap bitmap = null;
		
		if(cur_iv!=null){
			cur_iv.setDrawingCacheEnabled(true);
			// The view is measured with no limits and then laid out at the size from its last
			// layout pass before the cache is built; null is returned when no cache could be made.
			cur_iv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); 
	        cur_iv.layout(0, 0,  cur_iv.getWidth(),  cur_iv.getHeight());
	        cur_iv.buildDrawingCache(true);   
	        if(cur_iv.getDrawingCache()!=null)
	        	bitmap =  Bitmap.createBitmap(cur_iv.getDrawingCache());
	        cur_iv.setDrawingCacheEnabled(false); 
		 }
		return bitmap;
	}

	public int getPosition() {
		return m_pos;
	}
	
}
