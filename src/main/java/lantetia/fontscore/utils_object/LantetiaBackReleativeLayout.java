/*
 * Shows a background that is either a solid colour or a photo, using one child ImageView that
 * stays hidden in colour mode. setColor paints the layout itself and hides the image, while
 * setPhoto and setImage build a bitmap sized to the view and pass it to setImageBitmap, which
 * shows the image. setImage decodes from a content uri, subsamples and rotates, and keeps the uri
 * and an accumulated angle so setRotate can redraw from the same source. getDrawableBitmap returns
 * the shown bitmap or a colour square, and getOrigalBitmap returns the full-size decode of the
 * kept uri.
 */
package lantetia.fontscore.utils_object;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LantetiaBackReleativeLayout extends RelativeLayout {
    private Context m_ctx;
	ImageView IM;

    private Bitmap m_bitmap;

    private Bitmap o_m_bitmap;
    private Uri m_uri;
    
    final int COLOR_ONLY=1;
    final int PIC=2;
	private int m_color = Color.BLACK;

    
	public LantetiaBackReleativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_ctx = context;
        IM = new ImageView(context);
        IM.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IM.setAdjustViewBounds(false);
        IM.setVisibility(View.GONE);
        
        addView(IM);
    }
	@SuppressLint("NewApi")
	public Bitmap getDrawableBitmap(){
		// isShown also needs every ancestor to be visible, so a hidden parent sends this to the
		// colour branch even in photo mode.
		if(IM.isShown()){
			return ((BitmapDrawable)IM.getDrawable()).getBitmap();
		}else{
			// The square's side is the view width; before layout that width is 0, and
			// Bitmap.createBitmap rejects it.
			Bitmap b = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			c.drawColor(m_color);
			return b;
			
		}
	}
	public void setColor(int cur_c) {
		m_color=cur_c;
		this.setBackgroundColor(cur_c);
		IM.setVisibility(View.GONE);
	}
	public void setPhoto(Bitmap photo) {
		o_m_bitmap=photo;
		// The photo is scaled to fill the view width with its proportions kept: a 1080 view and a
		// 2160 by 1440 photo give 0.5, so 1080 by 720.
		float width = getWidth();
		float p_width = photo.getWidth();
		float v_w = width/p_width;
        Matrix matrix = new Matrix();
        matrix.postScale(v_w, v_w);
        
		setImageBitmap(Bitmap.createBitmap(o_m_bitmap,0,0,photo.getWidth(),photo.getHeight(),matrix,true));
	}
	
    public void setImageBitmap(Bitmap b) {
        m_bitmap = b;
        IM.setImageBitmap(m_bitmap);
        IM.setVisibility(View.VISIBLE);
    }    
    

    public void setRotate(int r){
    	setImage(m_uri,r);
    }
	/**
	 * Rotation in degrees, added up over setRotate calls; setImage with 0 resets it.
	 */
	int m_r=0;
    public boolean setImage(Uri uri,int r)  {
    	if(r==0){
    		m_r=0;
    	}
    	m_r+=r;

        m_uri = uri;
        try {
            InputStream is = m_ctx.getContentResolver().openInputStream(uri);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            Bitmap b = BitmapFactory.decodeStream(is, null, o);
            is.close();
            
            float be;
            // At 90 or 270 the photo's height ends up across the view, so the height sets the
            // sample factor.
            if(m_r==90||m_r==270){
            	// Both operands are int, so the division truncates before the float store: 4000
            	// over 1080 gives 3, not 3.7. A view with width 0 makes this throw.
            	be = o.outHeight / getWidth();
            }else{
            	be = o.outWidth / getWidth();
            }
            
            // A photo narrower than the view divides to 0, and 1 keeps inSampleSize at full
            // resolution.
            if(be<=0){
                be = 1;
            }
            o.inJustDecodeBounds = false;
            o.inSampleSize = (int) be;
            is = m_ctx.getContentResolver().openInputStream(uri);
            b = BitmapFactory.decodeStream(is, null, o);
            is.close();
            Matrix m = new Matrix();
            float s_x = (float)getWidth() / b.getWidth();
            float s_y = (float)getHeight() / b.getHeight();
            // The smaller of the two ratios is kept, so the whole photo fits inside the view.
            if(s_x<=s_y)s_y=s_x;
            
            m.postScale(s_y,s_y);
            int w = (int)(b.getWidth() * s_y);
            int h = (int)(b.getHeight() * s_y);
            
            // Only a non-zero r rotates, so setImage(uri, 0) always draws the photo upright.
            if(r!=0){
                m.postRotate(m_r,w/2,h/2);
        		if(m_r==90||m_r==270){
        			int o_w=h;
        			h=w;
        			w=o_w;
        			
        			// After w and h swap, this moves the turned picture back into the new canvas:
        			// 1080 by 720 turned 90 about (540, 360) spans x 180..900 and y -180..900, and
        			// the shift (-180, 180) brings it to 0..720 by 0..1080.
        			m.postTranslate((w-h)/2 , (h-w)/2);
        		}
        	}
            
            
            Bitmap targetBitmap = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
            
            Canvas canvas = new Canvas(targetBitmap);
            
            canvas.drawColor(Color.RED); //background of the target bitmap

            canvas.drawBitmap(b, m, new Paint());
            b=targetBitmap;

            // A full turn is drawn and then reset: four setRotate(90) calls reach 360, draw
            // unrotated and leave m_r at 0.
            if(m_r>=360)m_r=0;
            
            setImageBitmap(b);
            
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
	public int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath){
	    int rotate = 0;
	    try {
	
	        context.getContentResolver().notifyChange(imageUri, null);
	        File imageFile = new File(imagePath);
	
	        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
	        int orientation = exif.getAttributeInt(
	                ExifInterface.TAG_ORIENTATION,
	                ExifInterface.ORIENTATION_NORMAL);
	
	        // Every other EXIF value, flips included, leaves 0, and any failure is logged and also
	        // yields 0.
	        switch (orientation) {
	            case ExifInterface.ORIENTATION_ROTATE_270:
	                rotate = 270;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_180:
	                rotate = 180;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_90:
	                rotate = 90;
	                break;
	        }
	
	        Log.i("RotateImage", "Exif orientation: " + orientation);
	        Log.i("RotateImage", "Rotate value: " + rotate);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return rotate;
	}
	/**
	 * The photo's uri as text; null while a colour shows.
	 */
	public String getUri() {
		if(m_uri==null||IM.getVisibility()!=View.VISIBLE)
			return null;
		return m_uri.toString();
	}
	public Bitmap getOrigalBitmap() {
		Bitmap b = null;
		// Until setImage has run there is no uri, so the shown bitmap or the colour square is
		// returned.
		if(m_uri==null){
			b=getDrawableBitmap();
		}else{
	        
            InputStream is;
			try {
				is = m_ctx.getContentResolver().openInputStream(m_uri);
	            BitmapFactory.Options o = new BitmapFactory.Options();
	            o.inJustDecodeBounds = false;
	            // No inSampleSize is set, so the photo is decoded at full size, and copy makes a
	            // mutable ARGB_8888 bitmap. If the stream cannot be opened, null is returned.
	            b = BitmapFactory.decodeStream(is, null, o);
	            is.close();
	            b = b.copy(Bitmap.Config.ARGB_8888, true);
	            
			} catch (IOException e) {
				e.printStackTrace();
				
			}
            
            
		}
	
	
		return b;
		
	}
	
}
