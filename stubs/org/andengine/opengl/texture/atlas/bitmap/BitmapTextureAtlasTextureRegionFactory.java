/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

/** Makes regions of an image asset's real size; a missing asset throws. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		BitmapTextureAtlasTextureRegionFactory.sAssetBasePath = pAssetBasePath;
	}

	/** The region is placed when the atlas is built. */
	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options size = BitmapTextureAtlasTextureRegionFactory.readSize(pContext, pAssetPath);
		return pTextureAtlas.add(new TextureRegion(pTextureAtlas, 0, 0, size.outWidth, size.outHeight));
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = BitmapTextureAtlasTextureRegionFactory.readSize(pContext, pAssetPath);
		return pTextureAtlas.add(new TiledTextureRegion(pTextureAtlas, size.outWidth, size.outHeight, pTileColumns, pTileRows));
	}

	/** Places the region at pTextureX, pTextureY, and refuses one that does not fit there. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options size = BitmapTextureAtlasTextureRegionFactory.readSize(pContext, pAssetPath);
		if (pTextureX + size.outWidth > pTextureAtlas.getWidth() || pTextureY + size.outHeight > pTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit in its atlas at " + pTextureX + "," + pTextureY);
		}
		return new TextureRegion(pTextureAtlas, pTextureX, pTextureY, size.outWidth, size.outHeight);
	}

	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A missing asset throws here; AndEngine's asset source logs it and goes on with a 0
			// by 0 size.
			throw new IllegalArgumentException("Could not read asset " + BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
