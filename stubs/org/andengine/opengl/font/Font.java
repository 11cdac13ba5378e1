/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final FontManager mFontManager;
	private final BitmapTextureAtlas mTexture;
	private final Typeface mTypeface;

	Font(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
	}

	/** Loads the font's texture and hands the font to its FontManager. */
	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}
}
