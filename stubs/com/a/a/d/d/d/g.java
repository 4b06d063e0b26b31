/*
 * Replacement for the image-loading library's GIF frame model loader (stubs/): the data of a GIF
 * decoder is the decoder itself.
 */
package com.a.a.d.d.d;

import com.a.a.b.a_2;

public class g {
	public a_2 a(a_2 model) {
		return model;
	}
}
