/*
 * Replacement for the image-loading library's GIF frame decoder (stubs/): decodes the decoder's
 * current frame. Frames go back to the pool when their target is cleared (e_2.a(target)).
 */
package com.a.a.d.d.d;

import android.graphics.Bitmap;

import com.a.a.b.a_2;
import com.a.a.d.b.a.c;

public class h {
	public h(c bitmapPool) {
	}

	public Bitmap a(a_2 decoder, int width, int height) {
		return decoder.c();
	}
}
