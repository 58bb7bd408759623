/*
 * Checks the URL helpers and the bitmap helpers with concrete inputs; native graphics mode makes
 * the bitmaps hold real pixels and configs.
 */
package bo.boframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import bo.boframework.util.http.BoUriTools;
import bo.boframework.util.image.ImageTool;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

	@Test
	public void uriTools() {
		assertEquals("http://a.com/dir/", BoUriTools.getBaseUri("http://a.com/dir/page.html?v=1.2"));
		// A last segment without a dot is expected to be kept as a directory, and a bare file name
		// with no scheme gives null.
		assertEquals("http://a.com/dir/sub/", BoUriTools.getBaseUri("http://a.com/dir/sub?v=1.2"));
		assertNull(BoUriTools.getBaseUri("page.html"));

		Map<String, String> args = new HashMap<String, String>();
		args.put("x", "1");
		args.put("y", "2");
		// A parameter with no '=', such as z, is expected to be left out of the map.
		assertEquals(args, BoUriTools.getArgsFromUrl("http://a.com/p?x=1&y=2&z"));
		assertTrue(BoUriTools.getArgsFromUrl("http://a.com/p").isEmpty());

		assertTrue(BoUriTools.isSameUri("http://127.0.0.1:8888/p/a.html#top", "http://localhost/p/a.html"));
		assertFalse(BoUriTools.isSameUri("http://a.com/x#top", "http://a.com/y"));
		assertFalse(BoUriTools.isSameUri(null, "http://a.com/x"));

		// A local host on port 8080 has its path moved onto the given base, while other hosts come
		// back unchanged.
		assertEquals("file:///sd/p/a.html", BoUriTools.parseLocalHostUri("http://127.0.0.1:8080/p/a.html", "file:///sd/", 8080));
		assertEquals("http://a.com/p", BoUriTools.parseLocalHostUri("http://a.com/p", "file:///sd/", 8080));

		assertEquals("c.jpg", BoUriTools.getFileNameFormUri("http://a.com/b/c.jpg?x=1"));
		assertEquals("c.jpg", BoUriTools.getFileNameFormUri("c.jpg"));
		// The query is cut first, so the slash inside next=/d does not end the name.
		assertEquals("c.jpg", BoUriTools.getFileNameFormUri("http://a.com/b/c.jpg?next=/d"));
	}

	@Test
	public void imageTool() {
		Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		// Stretched to exactly 50 x 50 regardless of the 2:1 aspect, and null input gives null.
		Bitmap scaled = ImageTool.scalBitmap(src, 50, 50);
		assertEquals(50, scaled.getWidth());
		assertEquals(50, scaled.getHeight());
		assertNull(ImageTool.scalBitmap(null, 50, 50));

		Bitmap rotated = ImageTool.rotateBitmap(src, 90);
		// A 90 degree turn swaps width and height.
		assertEquals(100, rotated.getWidth());
		assertEquals(200, rotated.getHeight());

		Bitmap translucent = ImageTool.drawableToBitmap(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), src));
		assertEquals(200, translucent.getWidth());
		assertEquals(100, translucent.getHeight());
		assertEquals(Bitmap.Config.ARGB_8888, translucent.getConfig());
		Bitmap opaque = ImageTool.drawableToBitmap(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
				Bitmap.createBitmap(30, 20, Bitmap.Config.RGB_565)));
		// The bitmap config follows the source: ARGB_8888 for the first and RGB_565 for this
		// opaque one.
		assertEquals(Bitmap.Config.RGB_565, opaque.getConfig());
		// A ColorDrawable has no bitmap of its own, yet the result is still painted with its
		// colour.
		assertEquals(Color.RED, ImageTool.drawableToBitmap(new ColorDrawable(Color.RED)).getPixel(0, 0));
	}
}
