/*
 * Ordered list of tiled layers. Layers are painted in the order they were appended, so a layer
 * appended later draws over earlier ones.
 */
package bo.boframework.engine.game.d2;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

public class BoLayerManager {
	private Vector<BoTiledLayer> layers;
	
	public BoLayerManager()
	{
		layers = new Vector<BoTiledLayer>();
	}
	
	public void append(BoTiledLayer tl)
	{
		layers.add(tl);
	}
	public void remove(BoTiledLayer tl)
	{
		layers.remove(tl);
	}
	
	public void paint(Canvas c,Paint p)
	{
		for(int i=0;i<layers.size();i++)
		{
			layers.get(i).drawAll(c, p);
		}
	}
}
