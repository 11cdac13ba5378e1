/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.audio.music;

public class Music {
	private float mVolume = 1;

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
