/*
 * Bitmap helpers for scaled drawables and rounded-corner copies.
 */
package bo.boframework.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class BoImageTools {

	public static BitmapDrawable resizeImage(Bitmap bitmap, int w, int h) {
		// Scaled to exactly w by h without keeping aspect, as UtilTest shows for 200 x 100
		// becoming 50 x 50.
		return new BitmapDrawable(ImageTool.scalBitmap(bitmap, w, h));
	}

	/**
	 * Copy of the bitmap with its corners rounded at radius r, transparent outside.
	 */
	public static Bitmap getRoundBitmap(Bitmap bitmap, int r) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), r, r, paint);
		// SRC_IN keeps the bitmap only where the rounded rectangle already drew, so a corner
		// outside radius r stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}
}
