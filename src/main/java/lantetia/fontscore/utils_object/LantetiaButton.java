/*
 * Builds a tree of buttons inside a LinearLayout through view tags: each button stores the layout
 * and its parent view, adds itself to the parent's BUTTON_CHILDREN list and is inserted right
 * after the parent. A click re-enables its siblings and removes every open sub-button beneath
 * them. It then disables itself when manage_enable is set and runs the ClickFunction.
 */
package lantetia.fontscore.utils_object;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import lantetia.fontscore.Consts;

public class LantetiaButton extends Button {
	public  LantetiaButton (Context c,View f,LinearLayout lw,String s,ClickFunction cc){
		super(c);
		init(c,f, lw, s,cc);
	}
	
	int level_text_size=24;
	ClickFunction CC;
	public boolean manage_enable=true;
	public void init(Context c,View f,LinearLayout lw,String s,ClickFunction cc){
		setTag(Consts.BUTTON_LW, lw);
		setTag(Consts.BUTTON_PARENT, f);
		
		ArrayList<View> a = (ArrayList<View>) f.getTag(Consts.BUTTON_CHILDREN);
		if(a ==null)a=new ArrayList<View>();
		a.add(this);
		f.setTag(Consts.BUTTON_CHILDREN,a);
		
		CC=cc;
		
		setText(s);
		
        // If f carries its own parent tag, this is a nested button and its text is two points
        // smaller: 22 instead of 24.
        if(f.getTag(Consts.BUTTON_PARENT)!=null)level_text_size-=2;
        
		this.setTextSize(level_text_size);
		

		this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
        		switchBtns(v);
        		if(manage_enable)v.setEnabled(false);
                
        		if(CC!=null){
        			CC.Click(v);
                }
            }
          });
		// Each new child goes straight after f, so later ones sit above earlier ones: with f at 2,
		// adding A and then B puts B at 3 and A at 4.
		lw.addView(this,lw.indexOfChild(f)+1);
		
	}
	public void switchBtns(View v){
			View vp=(View)v.getTag(Consts.BUTTON_PARENT);
			
			if(vp==null){
				return;
			}else if(!vp.isShown()){
				return;
			}
			ArrayList<Button> ab = (ArrayList<Button>) vp.getTag(Consts.BUTTON_CHILDREN);
			// The clicked button is in this list too, so clicking it again also closes its own
			// sub-buttons.
			for(View i:ab){
				i.setEnabled(true);
				ArrayList<Button> abb =(ArrayList<Button>) i.getTag(Consts.BUTTON_CHILDREN);
				
				if(abb!=null){
					for(View j:abb){
						switchBtns(j);
						
						LinearLayout LW= (LinearLayout) getTag(Consts.BUTTON_LW);
						LW.removeView(j);
						
					}
					i.setTag(Consts.BUTTON_CHILDREN, null);
					
				}
			}
		
	}
	
}
