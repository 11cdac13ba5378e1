/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mFontsLoaded = new HashSet<>();

	public void loadFont(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}

	public boolean isFontLoaded(final Font pFont) {
		return this.mFontsLoaded.contains(pFont);
	}
}
