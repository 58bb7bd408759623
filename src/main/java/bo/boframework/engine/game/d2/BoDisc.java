/*
 * Round picture badge for a 2D canvas. The constructor scales the given bitmap to a square
 * slightly smaller than the circle and clips it round. doDraw paints a black disc, then a white
 * disc inset by pading, then the picture. resetBitmap rescales the stored picture after r or
 * pading change. freeMemory recycles the picture, after which doDraw can no longer draw.
 */
package bo.boframework.engine.game.d2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import bo.boframework.util.image.BoImageTools;

/**
 * 圆形类
 * 
 */
public class BoDisc {
	private int x;
	private int y;
	private int r;
	private Bitmap bitmap;
	private Paint paint;
	private int pading;
	private boolean haveLishi = false;

	public BoDisc(int x, int y, int r,int pading, Bitmap bitmap2) {
		super();
		this.x = x;
		this.y = y;
		this.r = r;
		this.pading = pading;
		// Scaled to the diameter minus 10; for example, r 50 gives 90 by 90, which is then rounded
		// with radius r.
		this.bitmap = BoImageTools.resizeImage(bitmap2,r*2 - 10,r*2 - 10).getBitmap();
		this.bitmap = BoImageTools.getRoundBitmap(bitmap,r);
		this.paint = new Paint();
		this.paint.setStyle(Style.FILL);
		this.paint.setColor(Color.RED);
		this.paint.setAntiAlias(true);
	}

    public  boolean isHaveLishi() {
		return haveLishi;
	}

	public  void setHaveLishi(boolean haveLishi) {
		this.haveLishi = haveLishi;
	}

	public  int getPading() {
		return pading;
	}

	public  void setPading(int pading) {
		this.pading = pading;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getR() {
		return r;
	}

	public void setR(int r) {
		this.r = r;
	}

	public void resetBitmap() {
		// Uses pading in place of the fixed 10, so r 50 with pading 8 gives 92 by 92. It rescales
		// the current, already rounded bitmap.
		this.bitmap = BoImageTools.resizeImage(bitmap, this.r*2 - pading,this.r*2 - pading).getBitmap();
		this.bitmap = BoImageTools.getRoundBitmap(bitmap, r);
	}
	
	public void doDraw(Canvas canvas) {
		this.paint.setColor(Color.BLACK);
		canvas.drawCircle(x, y, r, this.paint);
		this.paint.setColor(Color.WHITE);
		canvas.drawCircle(x, y, r-pading, this.paint);
		// The picture's top-left corner sits pading/2 inside the circle's box; for example, x 100,
		// r 50 and pading 8 give a left edge of 54.
		canvas.drawBitmap(bitmap, x - r + pading/2 ,y-r + pading/2, this.paint);
	}

	public void freeMemory() {
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		
	}
}
