/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.region.TextureRegion;

import java.util.List;

public interface ITextureAtlasBuilder<S, T> {
	void build(T pTextureAtlas, List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
