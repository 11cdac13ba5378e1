/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

import java.util.List;

/** Places the regions in rows, left to right and top to bottom: a simple packing. */
public class BlackPawnTextureAtlasBuilder<S, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mBorder;
	private final int mSpacing;
	private final int mPadding;

	public BlackPawnTextureAtlasBuilder(final int pBorder, final int pSpacing, final int pPadding) {
		this.mBorder = pBorder;
		this.mSpacing = pSpacing;
		this.mPadding = pPadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		int x = this.mBorder;
		int y = this.mBorder;
		int rowHeight = 0;
		for (final TextureRegion textureRegion : pTextureRegions) {
			final int width = textureRegion.getWidth() + 2 * this.mPadding;
			final int height = textureRegion.getHeight() + 2 * this.mPadding;
			if (x + width > pTextureAtlas.getWidth() - this.mBorder) {
				x = this.mBorder;
				y += rowHeight + this.mSpacing;
				rowHeight = 0;
			}
			if (x + width > pTextureAtlas.getWidth() - this.mBorder || y + height > pTextureAtlas.getHeight() - this.mBorder) {
				throw new TextureAtlasBuilderException("Could not place a " + textureRegion.getWidth() + "x" + textureRegion.getHeight() + " region.");
			}
			// Regions are placed in list order; AndEngine's builder sorts them by size first, so
			// positions can differ.
			textureRegion.setTexturePosition(x + this.mPadding, y + this.mPadding);
			x += width + this.mSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
