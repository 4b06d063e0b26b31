/*
 * Replacement for the image-loading library's transformation (stubs/).
 */
package com.a.a.d;

public interface g<T> {
	/** Transforms the resource for the given size. */
	T a(T resource, int width, int height);
}
