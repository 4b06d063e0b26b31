/*
 * Replacement for the image-loading library's fragment lifecycle (stubs/): no listener is
 * registered with it in this replacement, so there is no one to tell.
 */
package com.a.a.e;

public class a_2 {
	/** Start. */
	public void a() {
	}

	/** Stop. */
	public void b() {
	}

	/** Destroy. */
	public void c() {
	}
}
