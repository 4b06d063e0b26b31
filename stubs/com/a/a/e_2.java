/*
 * Replacement for the image-loading library's entry point (stubs/): gives request managers, the
 * shared instance with its bitmap pool, and clears targets.
 */
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public class e_2 {
	private static e_2 instance;
	private final com.a.a.d.b.a.c bitmapPool = new com.a.a.d.b.a.c();

	/** A request manager for an activity. */
	public static h_2 a(Activity activity) {
		return new h_2();
	}

	/** A request manager for any context. */
	public static h_2 c(Context context) {
		return new h_2();
	}

	/** The shared instance. */
	public static e_2 b(Context context) {
		if (instance == null) {
			instance = new e_2();
		}
		return instance;
	}

	/** The bitmap pool. */
	public com.a.a.d.b.a.c a() {
		return bitmapPool;
	}

	/** Clears the target and releases the bitmap it holds. */
	public static void a(com.a.a.h.b.g<?> target) {
		Object resource = target.release();
		if (resource instanceof Bitmap) {
			((Bitmap) resource).recycle();
		}
	}
}
