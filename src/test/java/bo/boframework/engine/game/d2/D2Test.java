/*
 * Draws 2D game objects onto a 200 x 200 bitmap with native graphics and checks single pixels. The
 * objects are a ringed disc, a box shape, a progress bar, animated and colliding sprites, and
 * stacked tiled layers. Tile sheets are filled with solid colours, so a pixel's colour tells which
 * tile was drawn.
 */
package bo.boframework.engine.game.d2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class D2Test {

	/**
	 * Fresh per test, and clear() wipes it before every draw, so pixels from an earlier draw
	 * cannot satisfy an assertion.
	 */
	private Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

	/** A sheet of 10 x 10 tiles in a row, one solid colour each. */
	private static Bitmap sheet(int... colors) {
		return grid(colors.length, colors);
	}

	/** A sheet of 10 x 10 tiles, cols to a row, one solid colour each. */
	private static Bitmap grid(int cols, int... colors) {
		// Height is rows times 10, with rows = colors.length / cols; for example, grid(2, four
		// colours) gives 20 x 20, with tile 3 at x 10..20, y 10..20.
		Bitmap b = Bitmap.createBitmap(10 * cols, 10 * (colors.length / cols), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < colors.length; i++) {
			// A new Canvas per tile, since clipRect only narrows an existing clip and a reused
			// canvas would reject every later tile.
			Canvas c = new Canvas(b);
			c.clipRect(10 * (i % cols), 10 * (i / cols), 10 * (i % cols) + 10, 10 * (i / cols) + 10);
			c.drawColor(colors[i]);
		}
		return b;
	}

	private Canvas clear() {
		screen.eraseColor(Color.TRANSPARENT);
		return new Canvas(screen);
	}

	@Test
	public void discDrawsRoundImageInsideRing() {
		BoDisc disc = new BoDisc(50, 50, 50, 10, sheet(Color.BLUE));
		disc.doDraw(clear());
		assertEquals(Color.BLUE, screen.getPixel(50, 50));
		// Points are measured from centre (50, 50): y 2 is 48 away, inside radius 50, while corner
		// (3, 3) is about 66 away, outside it.
		assertEquals(Color.BLACK, screen.getPixel(50, 2));
		assertEquals(Color.TRANSPARENT, screen.getPixel(3, 3));

		disc.setR(40);
		disc.setPading(20);
		// Called after changing r and padding; y 8 is 42 from the centre, beyond the new radius
		// 40, so it stays clear.
		disc.resetBitmap();
		disc.doDraw(clear());
		assertEquals(Color.BLUE, screen.getPixel(50, 22));
		assertEquals(Color.BLACK, screen.getPixel(50, 12));
		assertEquals(Color.TRANSPARENT, screen.getPixel(50, 8));
		disc.freeMemory();
	}

	@Test
	public void hongBaoDrawsBoxPanelAndLineAndMoves() {
		BoHongBao hongBao = new BoHongBao(10, 10, 80, 120, sheet(Color.GREEN));
		hongBao.doDraw(clear());
		assertEquals(Color.RED, screen.getPixel(15, 20));
		assertEquals(Color.WHITE, screen.getPixel(9, 70));
		assertEquals(Color.GREEN, screen.getPixel(50, 70));
		// the anti-aliased black line darkens the red box where it crosses
		assertTrue(Color.red(screen.getPixel(50, 30)) < 200);

		hongBao.setX(100);
		// Moving x from 10 to 100 shifts every point 90 to the right, so red at 15 becomes 105 and
		// green at 50 becomes 140.
		hongBao.doDraw(clear());
		assertEquals(Color.TRANSPARENT, screen.getPixel(50, 70));
		assertEquals(Color.RED, screen.getPixel(105, 20));
		assertEquals(Color.GREEN, screen.getPixel(140, 70));
		hongBao.freeMemory();
	}

	@Test
	public void progressbarDrawsFrameAndBarToRatio() {
		// With 30 of 60 done, the bar is expected to cover x 50 but not x 150 of the 200 long
		// frame.
		new BoProgressbar(0, 0, 200, 20, 60, 30).dodraw(clear());
		assertEquals(Color.BLACK, screen.getPixel(1, 10));
		assertEquals(Color.WHITE, screen.getPixel(50, 10));
		assertEquals(Color.TRANSPARENT, screen.getPixel(150, 10));

		// at x 50 the bar fills half of the frame's length from x: up to 118
		new BoProgressbar(50, 0, 140, 20, 60, 30).dodraw(clear());
		assertEquals(Color.WHITE, screen.getPixel(110, 10));
		assertEquals(Color.TRANSPARENT, screen.getPixel(150, 10));
	}

	@Test
	public void spriteAnimatesMovesAndCollides() {
		BoSprite sprite = new BoSprite(sheet(Color.RED, Color.GREEN, Color.BLUE), 10, 10);
		Paint p = new Paint();
		sprite.drawAll(clear(), p);
		assertEquals(Color.RED, screen.getPixel(5, 5));
		sprite.nextFrame();
		sprite.move(20, 0);
		sprite.drawAll(clear(), p);
		assertEquals(Color.GREEN, screen.getPixel(25, 5));
		assertEquals(Color.TRANSPARENT, screen.getPixel(5, 5));

		// tiles 20 wide and 10 high: the cell of id 1 spans x 20..40, y 0..10
		BoTiledLayer layer = new BoTiledLayer(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), 2, 2, 20, 10);
		layer.setRect(new int[][] { { 0, 1 }, { 0, 0 } });
		// The sprite, moved to x 20, covers x 20..30, y 0..10, which overlaps that cell.
		assertTrue(sprite.collidesWith(layer, 1, 5, 5));
		assertFalse(sprite.collidesWith(layer, 1, -15, 5));

		BoSprite other = new BoSprite(sheet(Color.RED), 10, 10);
		other.setPosition(15, 5);
		// At (15, 5) the other sprite spans 15..25, 5..15 and overlaps 20..30, 0..10; at (30, 10)
		// it only touches a corner, which does not count.
		assertTrue(sprite.collidesWith(other));
		other.setPosition(30, 10);
		assertFalse(sprite.collidesWith(other));

		// a 2 x 2 sheet plays its frames row by row, then starts again
		BoSprite grid = new BoSprite(grid(2, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW), 10, 10);
		// Starting from frame 0, four nextFrame calls reach frames 1, 2 and 3, then wrap to 0.
		int[] frames = { Color.GREEN, Color.BLUE, Color.YELLOW, Color.RED };
		for (int frame : frames) {
			grid.nextFrame();
			grid.drawAll(clear(), p);
			assertEquals(frame, screen.getPixel(5, 5));
		}
	}

	@Test
	public void layersDrawTilesInAppendOrder() {
		BoTiledLayer under = new BoTiledLayer(sheet(Color.RED, Color.GREEN), 1, 2, 10, 10);
		under.setRect(new int[][] { { 1, 2 } });
		BoTiledLayer over = new BoTiledLayer(sheet(Color.RED, Color.GREEN), 1, 2, 10, 10);
		over.setRect(new int[][] { { 0, 1 } });
		BoLayerManager manager = new BoLayerManager();
		manager.append(under);
		manager.append(over);
		manager.paint(clear(), new Paint());
		// Over's id 0 leaves cell 0 to under's red tile; in cell 1, over's red id 1, appended
		// later, covers under's green id 2.
		assertEquals(Color.RED, screen.getPixel(5, 5));
		assertEquals(Color.RED, screen.getPixel(15, 5));

		manager.remove(over);
		manager.paint(clear(), new Paint());
		assertEquals(Color.GREEN, screen.getPixel(15, 5));

		// ids count the tiles of a 2 x 2 sheet row by row
		BoTiledLayer tall = new BoTiledLayer(grid(2, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW), 1, 2, 10, 10);
		tall.setRect(new int[][] { { 2, 3 } });
		tall.drawAll(clear(), new Paint());
		assertEquals(Color.GREEN, screen.getPixel(5, 5));
		// Id 3 is tile index 2, which on two columns is row 1, column 0: blue.
		assertEquals(Color.BLUE, screen.getPixel(15, 5));
	}
}
