/*
 * Replacement for the image-loading library's encoder that writes nothing (stubs/).
 */
package com.a.a.d.d;

import com.a.a.d.b_2;

public class a_2 implements b_2 {
	private static final a_2 INSTANCE = new a_2();

	public static b_2 b() {
		return INSTANCE;
	}
}
