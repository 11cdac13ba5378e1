/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private int mTextureX;
	private int mTextureY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public BitmapTextureAtlas getTexture() {
		return this.mTexture;
	}

	@Override
	public int getTextureX() {
		return this.mTextureX;
	}

	@Override
	public int getTextureY() {
		return this.mTextureY;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	public void setTexturePosition(final int pTextureX, final int pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}
}
