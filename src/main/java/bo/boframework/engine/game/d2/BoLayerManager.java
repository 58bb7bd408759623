package bo.boframework.engine.game.d2;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

public class BoLayerManager {
	private Vector<BoTiledLayer> vc;
	
	public BoLayerManager()
	{
		vc = new Vector<BoTiledLayer>();
	}
	
	public void append(BoTiledLayer tl)
	{
		vc.add(tl);
	}
	public void remove(BoTiledLayer tl)
	{
		vc.remove(tl);
	}
	
	/**
	 * Layers draw in append order, so later layers paint over earlier ones.
	 */
	public void paint(Canvas c,Paint p)
	{
		for(int i=0;i<vc.size();i++)
		{
			vc.get(i).drawAll(c, p);
		}
	}
}
