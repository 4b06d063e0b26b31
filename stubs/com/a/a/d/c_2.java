/*
 * Replacement for the image-loading library's cache key (stubs/).
 */
package com.a.a.d;

import java.security.MessageDigest;

public interface c_2 {
	/** Adds the key to the digest. */
	void a(MessageDigest messageDigest);
}
