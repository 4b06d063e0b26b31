/*
 * Replacement for the image-loading library's request manager (stubs/): starts requests.
 */
package com.a.a;

import android.graphics.drawable.Drawable;

import com.a.a.b.a_2;
import com.a.a.d.d.d.g;

public class h_2 {
	/** Starts a request for a drawable resource. */
	public c_2<Integer, Integer, Drawable, Drawable> a(int resourceId) {
		return new c_2<Integer, Integer, Drawable, Drawable>(null, resourceId);
	}

	/** Starts a request whose data the model loader gives from a GIF decoder. */
	public <T> c_2<a_2, T, T, T> a(g modelLoader, Class<T> dataClass) {
		return new c_2<a_2, T, T, T>(modelLoader, null);
	}

	/** Low memory: this replacement keeps nothing in memory to trim. */
	public void a() {
	}
}
