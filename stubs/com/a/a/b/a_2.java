/*
 * Replacement for the image-loading library's GIF decoder (stubs/): hands on to the GIF decoder
 * of the published library (com.github.bumptech.glide:glide:3.7.0), under the short names that
 * GifFrameLoader calls.
 */
package com.a.a.b;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

public class a_2 extends GifDecoder {

	/** Reads the GIF's bytes; each frame gets a new bitmap. */
	public a_2(byte[] gif) {
		super(new GifDecoder.BitmapProvider() {
			public Bitmap obtain(int width, int height, Bitmap.Config config) {
				return Bitmap.createBitmap(width, height, config);
			}

			public void release(Bitmap bitmap) {
				bitmap.recycle();
			}
		});
		read(gif);
	}

	/** Advances to the next frame. */
	public void a() {
		advance();
	}

	/** The delay in ms before the frame after the current one. */
	public int b() {
		return getNextDelay();
	}

	/** The current frame, decoded. */
	public Bitmap c() {
		return getNextFrame();
	}

	/** The index of the current frame. */
	public int d() {
		return getCurrentFrameIndex();
	}
}
