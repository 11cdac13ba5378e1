/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.audio.music;

public class MusicManager {
}
