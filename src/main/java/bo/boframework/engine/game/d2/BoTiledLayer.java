/*
 * Tile map layer. The constructor cuts a tile sheet into twrith by thigth tiles, and rect holds a
 * rows by cols grid of tile ids supplied through setRect. drawAll paints each nonzero cell's tile
 * at its column times twrith and its row times thigth. setRect must be called before drawAll.
 * BoSprite reads the grid and the tile size for its collision tests.
 */
package bo.boframework.engine.game.d2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BoTiledLayer {
	private Bitmap[][] map;
	/**
	 * Grid of tile ids indexed [row][col]; it must be at least rows by cols.
	 */
	private int[][] rect;
	private int maprows, mapcols;
	private int twrith;
	private int thigth;
	private int rows, cols;
	private Bitmap bitmap = null;

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public int getCols() {
		return cols;
	}

	public void setCols(int cols) {
		this.cols = cols;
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

	public int[][] getRect() {
		return rect;
	}

	public void setRect(int[][] rect) {
		this.rect = rect;
	}

	public BoTiledLayer(Bitmap bitmap, int rows, int cols, int twrith,
			int thigth) {
		this.bitmap = bitmap;
		this.rows = rows;
		this.cols = cols;
		this.twrith = twrith;
		this.thigth = thigth;
		this.map = cutBitmap(bitmap, twrith, thigth);
	}

	public Bitmap[][] cutBitmap(Bitmap source, int writh, int hight) {
		// Integer division drops partial tiles at the right and bottom edges of the sheet.
		maprows = source.getHeight() / hight; // 表示有几行图片元素
		mapcols = source.getWidth() / writh; // 表示有几列图片元素

		Bitmap[][] aniList = new Bitmap[maprows][mapcols];

		for (int i = 0; i < maprows; i++) {
			for (int j = 0; j < mapcols; j++) {
				aniList[i][j] = Bitmap.createBitmap(source, j * writh, i
						* hight, writh, hight);
			}
		}
		return aniList;
	}

	public void drawAll(Canvas c, Paint p) {
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				// Id 0 marks an empty cell. Id n draws tile n - 1, with tiles numbered row by
				// row, so id 1 is the first tile.
				if (this.rect[i][j] != 0) {
					// With a sheet 4 tiles wide, id 6 draws map[1][1]. An id past the last tile
					// draws nothing.
					for (int k = 0; k < maprows; k++) {
						for (int l = 0; l < mapcols; l++) {
							if (k * mapcols + l == this.rect[i][j] - 1)
								c.drawBitmap(map[k][l], twrith * j, thigth * i,
										p);
						}
					}
				}
			}
		}
	}

}
