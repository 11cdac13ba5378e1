/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

/** Names the kind of source a bitmap atlas is built from; the regions carry their sizes. */
public interface IBitmapTextureAtlasSource {
}
