/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	/** Throws an IOException when the asset is missing. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		// Ignores pMusicManager, which AndEngine adds the Music to.
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
