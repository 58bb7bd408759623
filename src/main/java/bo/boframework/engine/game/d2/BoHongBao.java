/*
 * Draws a red envelope card on a canvas: a white rounded frame one pixel larger than a red rounded
 * body, a white window holding a picture, and a black line across at one sixth of the height.
 * Position and size are kept both in fields and in rect, and the setters update both. doDraw
 * recomputes right and bottom from left, top, width and height before painting. freeMemory
 * recycles the picture, after which doDraw can no longer draw.
 */
package bo.boframework.engine.game.d2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import bo.boframework.util.image.BoImageTools;

/**
 * 红包类
 * 
 */
public class BoHongBao {

	private int x, y, width, height;
	private RectF rect;
	private Paint p;
	private Bitmap bitmap;// 红包里面的东西
	private RectF rectblack;

	public BoHongBao(int x, int y, int width, int height, Bitmap bitmap1) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rect = new RectF(x, y, x + width, y + height);
		// rectblack is rect grown by 1 pixel on each side. doDraw rebuilds it from rect on every
		// draw.
		this.rectblack = new RectF(x - 1, y - 1, x + width + 1, y + height + 1);
		p = new Paint();
		p.setAntiAlias(true);
		// The picture is square at three quarters of the width, so width 80 gives 60 by 60.
		bitmap = BoImageTools.resizeImage(bitmap1, width * 3 / 4, width * 3 / 4)
				.getBitmap();
	}

	public void resetBitmap() {
		bitmap = BoImageTools.resizeImage(bitmap, width * 3 / 4, width * 3 / 4)
				.getBitmap();
	}

	public int getX() {
		return (int) rect.left;
	}

	/**
	 * Only the left edge moves here; doDraw later sets right to left plus width.
	 */
	public void setX(int x) {
		this.x = x;
		this.rect.left = x;
	}

	public int getY() {
		return (int) rect.top;
	}

	public void setY(int y) {
		this.y = y;
		this.rect.top = y;
	}

	public int getWidth() {
		return width;

	}

	public void setWidth(int width) {
		this.width = width;
		this.rect.right = x + width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
		this.rect.bottom = y + height;
	}

	public void doDraw(Canvas canvas) {
		p.setStyle(Style.FILL);
		p.setColor(Color.WHITE);
		// Right and bottom are rebuilt so that width, height and the moved left and top agree.
		rect.right = rect.left + width;
		rect.bottom = rect.top + height;
		this.rectblack.top = rect.top - 1;
		this.rectblack.left = rect.left - 1;
		this.rectblack.bottom = rect.bottom + 1;
		this.rectblack.right = rect.right + 1;
		// Corner radii are a tenth of each side with integer division, so 80 by 100 gives 8 and
		// 10.
		canvas.drawRoundRect(rectblack, width / 10, height / 10, p);
		p.setColor(Color.RED);
		canvas.drawRoundRect(rect, width / 10, height / 10, p);
		p.setColor(Color.WHITE);
		// The window and the picture use the x and y fields while the body uses rect, and setX and
		// setY keep the two equal. The window spans from width/8 to 7/8 across and runs down from
		// height/4 by 3/4 of the width, which matches the picture's square size.
		canvas.drawRect(x + width / 8, y + height / 4,x + width * 7 / 8,y + width * 3 / 4 + height / 4,p);
		canvas.drawBitmap(bitmap, x + width / 8, rect.top + height / 4, p);
		p.setColor(Color.BLACK);
		canvas.drawLine(rect.left,rect.top + height / 6,rect.right,rect.top + height / 6,p);
	}

	public void freeMemory() {
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;

	}
}
