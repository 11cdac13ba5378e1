/*
 * Stand-in for AndEngine (no registry here serves it), written from this project's callers:
 * only the members that they call, with no GL, rendering or sound output.
 */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
