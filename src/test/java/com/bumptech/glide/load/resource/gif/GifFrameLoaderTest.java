/*
 * Drives GifFrameLoader over a real GifDecoder fed an in-memory GIF, with Robolectric's paused
 * main looper standing in for time. Each frame load finishes away from the main thread and posts
 * back to it, and the frame is delivered only when its delay is due. The helpers first wait for
 * the load to arrive, then move the clock forward. Frames are checked through the callback's
 * indices and through whether released bitmaps end up recycled.
 */
package com.bumptech.glide.load.resource.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GifFrameLoaderTest {
	/**
	 * Frame indices in the order the callback received them; JUnit builds a new instance per test,
	 * so each test starts empty.
	 */
	final List<Integer> shown = new ArrayList<Integer>();

	/** A 1x1 GIF of two frames, 100 ms each. */
	static byte[] gif() {
		int[] bytes = { 'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0, 255, 0, 0, 0, 0, 255,
				0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
				0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0, 0x3B };
		byte[] gif = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			gif[i] = (byte) bytes[i];
		}
		return gif;
	}

	/** The pool keeps nothing, so a released frame is recycled. */
	GifFrameLoader loader() {
		BitmapPool pool = Glide.get(RuntimeEnvironment.getApplication()).getBitmapPool();
		pool.setSizeMultiplier(0);
		GifDecoder decoder = new GifDecoder(new GifBitmapProvider(pool));
		decoder.read(gif());
		return new GifFrameLoader(RuntimeEnvironment.getApplication(), new GifFrameLoader.FrameCallback() {
			public void onFrameReady(int frameIndex) {
				shown.add(frameIndex);
			}
		}, decoder, 1, 1);
	}

	/** Waits for the frame load in flight to come back to the main thread. */
	static void loaded() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 5000;
		// Spins for up to 5 s while the main looper has nothing queued, since the load ends on
		// another thread; idle() then runs the posted result without moving the clock.
		while (main.isIdle() && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		main.idle();
	}

	static void wait(int ms) {
		// Moves the paused looper's clock forward by ms and runs whatever falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void framesComeAtTheirDisplayTimeUntilStopped() {
		GifFrameLoader loader = loader();
		loader.start();
		loaded();
		// At 99 ms nothing has been delivered; the extra 1 ms reaches the frame's 100 ms delay.
		wait(99);
		assertEquals(Arrays.asList(), shown);
		wait(1);
		assertEquals("the decoder stands on frame 0, shown first by the drawable", Arrays.asList(1), shown);
		Bitmap first = loader.getCurrentFrame();
		// When frame 0 is delivered it replaces frame 1, which goes back to the zero-size pool and
		// is recycled.
		loaded();
		wait(100);
		assertEquals(Arrays.asList(1, 0), shown);
		assertTrue(first.isRecycled());
		// The stop comes after the next load has already started, so that load still delivers
		// index 1, but no later load follows even after 1 s.
		loader.stop();
		loaded();
		wait(1000);
		assertEquals("only the load in flight comes", Arrays.asList(1, 0, 1), shown);
	}

	@Test
	public void clearReleasesTheShownFrameAndLateOnes() {
		GifFrameLoader loader = loader();
		loader.start();
		loaded();
		wait(100);
		Bitmap shownFrame = loader.getCurrentFrame();
		loaded();
		// The clear comes after the next frame's load has returned but before its delay is due.
		// That frame is dropped when it falls due, so the list keeps only [1] and the current
		// frame stays null.
		loader.clear();
		assertTrue(shownFrame.isRecycled());
		assertNull(loader.getCurrentFrame());
		wait(1000);
		assertEquals(Arrays.asList(1), shown);
		assertNull(loader.getCurrentFrame());
	}
}
