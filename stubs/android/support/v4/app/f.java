/*
 * Stand-in for the support library's Fragment (stubs/): the callbacks that its subclasses
 * override, with empty bodies.
 */
package android.support.v4.app;

public class f {
	/** Start. */
	public void h() {
	}

	/** Stop. */
	public void k() {
	}

	/** Destroy. */
	public void m() {
	}

	public void onLowMemory() {
	}
}
