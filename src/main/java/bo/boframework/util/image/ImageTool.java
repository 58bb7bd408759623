/*
 * Bitmap helpers that scale, rotate or rasterize a drawable, each building a new Bitmap and giving
 * null when the input is null. Scaling and rotation also give null when Bitmap.createBitmap
 * rejects its arguments.
 */
package bo.boframework.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ImageTool {

	public static Bitmap scalBitmap(Bitmap src, int newW, int newH){
		Bitmap bitmap = null;
		
		if(src != null){
			int w = src.getWidth();
			int h = src.getHeight();
			// Factors are target over source size, so 200x100 to 100x50 gives 0.5 on both axes.
			float scaleWidth = ((float) newW) / w;   
			float scaleHeight = ((float) newH) / h;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			try{
				bitmap = Bitmap.createBitmap(src, 0, 0, w, h,   
						matrix, true);
			} catch (IllegalArgumentException e) {
			}
			
		}
		
		return bitmap;
	}
	
	/**
	 * @param src
	 * @param angle  ( clockwise  > 0 )
	 * @return
	 */
	public static Bitmap rotateBitmap(Bitmap src, float angle){
		Bitmap bitmap = null;
		
		if(src != null){
			int w = src.getWidth();
			int h = src.getHeight();
			Matrix matrix = new Matrix();
			// The result is sized to the rotated bounding box, so turning a 200x100 bitmap by 90
			// degrees gives 100x200.
			matrix.setRotate(angle);
			try{
				bitmap = Bitmap.createBitmap(src, 0, 0, w, h,   
						matrix, true);
			} catch (IllegalArgumentException e) {
			}
			
		}
		return bitmap;
	}
	
	
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if(drawable != null){
			// A drawable with no intrinsic size, such as a colour, reports -1 and gets one pixel.
			int width = Math.max(drawable.getIntrinsicWidth(), 1);
			int height = Math.max(drawable.getIntrinsicHeight(), 1);
			// A drawable that is not opaque gets ARGB_8888 to keep its alpha; an opaque one uses
			// the smaller RGB_565.
			bitmap = Bitmap.createBitmap(width, height, 
					drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			// Bounds are set to the bitmap size, or the drawable would draw into whatever bounds
			// it already had.
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		}
		
		
		return bitmap;
	}
}
