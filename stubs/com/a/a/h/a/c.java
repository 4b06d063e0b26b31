/*
 * Replacement for the image-loading library's animation of a loaded resource (stubs/).
 */
package com.a.a.h.a;

public interface c<R> {
}
