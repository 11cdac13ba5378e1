/*
 * Starts GameActivity under Robolectric and checks that ResourceManager holds this activity, its
 * engine and a loaded splash region; ResourceManagerTest reuses assertRegion for every texture it
 * checks.
 */
package it.hope.saiyantapevilcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import it.hope.saiyantapevilcharacters.resources.ResourceManager;

import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	/** Fails unless the region has the size of the image asset at that path, in a loaded atlas. */
	public static void assertRegion(GameActivity activity, String path, ITextureRegion region) throws Exception
	{
		// This checks the region's whole atlas, so any region on a loaded atlas passes this line.
		assertTrue(path + " atlas loaded", activity.getTextureManager().isTextureLoaded(region.getTexture()));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image header is decoded, so outWidth and outHeight get the pixel size without a
		// bitmap being built.
		options.inJustDecodeBounds = true;
		try (InputStream in = activity.getAssets().open(path))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		// A region cut to any size other than the file's own pixel size fails here.
		assertEquals(path + " width", options.outWidth, region.getWidth());
		assertEquals(path + " height", options.outHeight, region.getHeight());
	}

	@Test
	public void startInitsResourceManagerAndLoadsSplash() throws Exception
	{
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		ResourceManager resources = ResourceManager.getInstance();
		// The activity is expected as both activity and scene, because GameActivity passes itself
		// for each.
		assertSame(activity, resources.activity);
		assertSame(activity.getEngine(), resources.engine);
		assertSame(activity, resources.scene);
		assertRegion(activity, "gfx/splash.png", resources.splashRegion);
		// The splash must sit at the atlas origin, 0,0.
		assertEquals(0, resources.splashRegion.getTextureX());
		assertEquals(0, resources.splashRegion.getTextureY());
	}
}
