package bo.boframework.engine.game.d2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

/**
 * 进度条类
 * 
 */
public class BoProgressbar {
	private int x, y, width, height;
	/**
	 * Stored as float so the ratio in dodraw is not integer division.
	 */
	private float progressbarfull,progressbar;
	private Paint paint;
	private Rect rframe,rpgb;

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

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getProgressbarfull() {
		return progressbarfull;
	}

	public void setProgressbarfull(int values) {
		this.progressbarfull = values;
	}

	public float getProgressbar() {
		return progressbar; 
	}

	public void setProgressbar(int values) {
		this.progressbar = values;
	}

	public BoProgressbar(int x, int y, int width, int height,
			int progressbarfull, int progressbar) {
		super();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.progressbar = progressbar;
		this.progressbarfull = progressbarfull;
		this.paint = new Paint();
		// dodraw sets these rects from x, y, width and height, so the setters move them.
		this.rframe = new Rect();
		this.rpgb = new Rect();
	}

	public void dodraw(Canvas c) {
		this.rframe.set(x + 1, y, x + width - 4, y + height);
		this.rpgb.set(x + 3, y + 2 , x + width - 8, y + height - 2);
		this.paint.setStrokeWidth(2);
		this.paint.setColor(Color.BLACK);
		this.paint.setStyle(Style.STROKE);
		c.drawRect(rframe, paint);
		// The bar ends at x plus the progress ratio times the frame's length from x; for example,
		// 30 of 60 at x 0 with rframe.right 196 gives 98. A full value of 0 makes the ratio
		// infinite or NaN.
		this.rpgb.right = x + (int) ((progressbar / progressbarfull) * (rframe.right - x));
		this.paint.setColor(Color.WHITE);
		this.paint.setStyle(Style.FILL);
		c.drawRect(rpgb, paint);
	}
}
