package com.a.a.d.d.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.a.a.b.a_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifFrameLoaderTest {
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

	GifFrameLoader loader() {
		return new GifFrameLoader(RuntimeEnvironment.getApplication(), new GifFrameLoader.FrameReadyListener() {
			public void onFrameReady(int frameIndex) {
				shown.add(frameIndex);
			}
		}, new a_2(gif()), 1, 1);
	}

	static void wait(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void framesComeAtTheirDisplayTimeUntilStopped() {
		GifFrameLoader loader = loader();
		loader.start();
		wait(99);
		assertEquals(Arrays.asList(), shown);
		wait(1);
		assertEquals("the decoder stands on frame 0, shown first by the drawable", Arrays.asList(1), shown);
		Bitmap first = loader.getCurrentFrame();
		wait(100);
		assertEquals(Arrays.asList(1, 0), shown);
		assertTrue(first.isRecycled());
		loader.stop();
		wait(1000);
		assertEquals("only the load in flight comes", Arrays.asList(1, 0, 1), shown);
	}

	@Test
	public void clearReleasesTheShownFrameAndLateOnes() {
		GifFrameLoader loader = loader();
		loader.start();
		wait(100);
		Bitmap shownFrame = loader.getCurrentFrame();
		loader.clear();
		assertTrue(shownFrame.isRecycled());
		assertNull(loader.getCurrentFrame());
		wait(1000);
		assertEquals(Arrays.asList(1), shown);
		assertNull(loader.getCurrentFrame());
	}
}
