/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<BitmapTextureAtlas> mTexturesLoaded = new HashSet<>();

	public void loadTexture(final BitmapTextureAtlas pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(final BitmapTextureAtlas pTexture) {
		this.mTexturesLoaded.remove(pTexture);
	}

	public boolean isTextureLoaded(final BitmapTextureAtlas pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
