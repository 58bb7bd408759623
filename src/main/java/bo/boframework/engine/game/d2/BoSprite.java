/*
 * Animated sprite cut from a sprite sheet. The constructor splits the bitmap into a grid of twrith
 * by thigth frames, and index selects which frame drawAll paints at (x, y). nextFrame steps
 * through the frames row by row and wraps back to the first. The collision tests compare either
 * one point against matching cells of a BoTiledLayer or the frame box against another sprite's
 * box. Changing twrith or thigth through the setters does not recut map; it changes only the
 * collision box.
 */
package bo.boframework.engine.game.d2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BoSprite {
	private Bitmap[][] map;
	private int maprows, mapcols;
	private int twrith;
	private int thigth;
	private int x;
	private int y;
	private int index; // 帧
	private Bitmap bitmap = null;
	private int definition = 5;
	
	public BoSprite(Bitmap bitmap, int twrith, int thigth) {
		this.bitmap = bitmap;
		this.twrith = twrith;
		this.thigth = thigth;
		this.map = cutBitmap(bitmap, twrith, thigth);
	}

	public int getDefinition() {
		return definition;
	}

	public void setDefinition(int definition) {
		this.definition = definition;
	}

	public void setFrame(int[] frame) {
		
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

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getTwrith() {
		return twrith;
	}

	public void setTwrith(int twrith) {
		this.twrith = twrith;
	}

	public int getThigth() {
		return thigth;
	}

	public void setThigth(int thigth) {
		this.thigth = thigth;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap[][] getMap() {
		return map;
	}

	public void setMap(Bitmap[][] map) {
		this.map = map;
	}

	public Bitmap[][] cutBitmap(Bitmap source, int writh, int hight) {
		// Integer division drops partial frames: a 100 by 70 sheet with 32 by 32 frames gives 2
		// rows and 3 columns. A frame size of zero throws ArithmeticException.
		maprows = source.getHeight() / hight; // 表示有几行图片元素
		mapcols = source.getWidth() / writh; // 表示有几列图片元素

		Bitmap[][] aniList = new Bitmap[maprows][mapcols];

		for (int i = 0; i < maprows; i++) {
			for (int j = 0; j < mapcols; j++) {
				// Frame (i, j) starts at column j times the frame width and row i times the frame
				// height.
				aniList[i][j] = Bitmap.createBitmap(source, j * writh, i
						* hight, writh, hight);
			}
		}
		return aniList;
	}

	public void drawAll(Canvas c, Paint p) {
		// With 2 rows and 3 columns, index 4 draws map[1][1]. An index outside 0 to 5 draws
		// nothing.
		for (int k = 0; k < maprows; k++) {
			for (int l = 0; l < mapcols; l++) {
				// Frames are numbered row by row, so index picks exactly one cell.
				if (k * mapcols + l == index)
					c.drawBitmap(map[k][l], x, y, p);
			}
		}
	}

	public void nextFrame()// 下一帧
	{
		System.out.println("index" + index + "length" + map.length);
		// index cycles through every frame of the sheet, then returns to 0.
		if (index < maprows * mapcols - 1)
			index++;
		else
			index = 0;

	}

	public void setFrame(int index) {
		this.index = index;
	}

	public int getFrame() {
		return index;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Moves by a relative offset, unlike setPosition.
	 */
	public void move(int x, int y) {
		this.x += x;
		this.y += y;
	}

	/**
	 * Tests one point, the sprite position plus (x, y), against every cell of the layer whose id
	 * equals collID. It returns true if any such cell contains the point. For example, with 16 by
	 * 16 tiles, the point (40, 20) lies in row 1, column 2.
	 */
	public boolean collidesWith(BoTiledLayer tiledlayer, int collID, int x,
			int y) {

		boolean temp = false;
		int cells[][] = tiledlayer.getRect();
		// The loops run over the layer's rows and cols, so its grid must be at least that large.
		for (int i = 0; i < tiledlayer.getRows(); i++)
		{
			for (int k = 0; k < tiledlayer.getCols(); k++)
			{
				if (cells[i][k] == collID)
				{
					// Cell (i, k) maps to a pixel rect using twrith across and thigth down, as the
					// layer draws it. The tested point is this sprite's position offset by (x, y).
					Rect r2 = new Rect(tiledlayer.getTwrith() * k, tiledlayer.getThigth() * i, tiledlayer.getTwrith() * (k + 1),tiledlayer.getThigth() * (i + 1));
					if (r2.contains(this.x + x, this.y + y))
					{
						temp = true;
					}
				}
			}
		}
		return temp;

	}

	public boolean collidesWith(BoSprite sprite) {

		// The two sprites' frame boxes are tested for overlap.
		Rect r = new Rect(x, y, x + twrith, y + thigth);
		// Rect.intersects is strict, so boxes that only share an edge do not count as colliding.
		return Rect.intersects(r, new Rect(sprite.getX(), sprite.getY(), sprite.getX() + sprite.getTwrith(), sprite.getY() + sprite.getThigth()));
	}

}
