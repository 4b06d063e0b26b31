/*
 * Checks the debug flag on every call rather than once, so callers need no setup.
 */
package app.util;

import android.util.Log;

public class DebugLog {

	/**
	 * Writes to android.util.Log only while Constants.debugMode is true.
	 */
	public static void log(String tag, String message) {
		if (Constants.debugMode) {
			Log.d(tag, message);
		}
	}
}
