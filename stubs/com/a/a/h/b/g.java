/*
 * Replacement for the image-loading library's simple target (stubs/): it holds what a request
 * hands it until it is cleared.
 */
package com.a.a.h.b;

import com.a.a.h.a.c;

public abstract class g<Z> {
	private Z resource;

	/** Receives the loaded resource. */
	public abstract void a(Z resource, c<? super Z> animation);

	/** Called by the request: holds the resource and passes it on. */
	public final void onLoaded(Z resource) {
		this.resource = resource;
		a(resource, null);
	}

	/** Called when the target is cleared: gives up the resource it held. */
	public final Z release() {
		Z held = resource;
		resource = null;
		return held;
	}
}
