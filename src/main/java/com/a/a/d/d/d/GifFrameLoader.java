package com.a.a.d.d.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.a.a.b.a_2;
import com.a.a.c_2;
import com.a.a.e_2;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Loads GIF frames one at a time and hands each to the listener at its display time. At most one
 * load is in flight, because loadPending gates scheduleNextFrame.
 */
class GifFrameLoader {
	private final a_2 gifDecoder;
	private final Handler handler;
	private final FrameReadyListener frameReadyListener;
	private boolean loadPending = false;
	private boolean running = false;
	private FrameTarget currentFrame;
	private c_2<a_2, a_2, Bitmap, Bitmap> frameRequest;
	private boolean cleared;

	public GifFrameLoader(Context context, GifFrameLoader.FrameReadyListener listener, a_2 gifDecoder, int width, int height) {
		this(listener, gifDecoder, (Handler) null, buildRequest(context, gifDecoder, width, height, e_2.b(context).a()));
	}

	GifFrameLoader(FrameReadyListener listener, a_2 gifDecoder, Handler handler, c_2<a_2, a_2, Bitmap, Bitmap> requestBuilder) {
		// With no handler given, messages go to the main looper through FrameCallback, so
		// setCurrentFrame and the listener run on the main thread.
		Handler resolvedHandler = handler == null ? new Handler(Looper.getMainLooper(), new FrameCallback()) : handler;
		this.frameReadyListener = listener;
		this.gifDecoder = gifDecoder;
		this.handler = resolvedHandler;
		this.frameRequest = requestBuilder;
	}

	private static c_2<a_2, a_2, Bitmap, Bitmap> buildRequest(Context context, a_2 gifDecoder, int width, int height, com.a.a.d.b.a.c bitmapPool) {
		h transformation = new h(bitmapPool);
		g decoder = new g();
		com.a.a.d.b_2 requestOptions = com.a.a.d.d.a_2.b();
		return e_2.c(context).a(decoder, a_2.class).a(gifDecoder).a(Bitmap.class).b(requestOptions).b(transformation).b(true).b(com.a.a.d.b.b_2.NONE).b(width, height);
	}

	private void scheduleNextFrame() {
		// loadPending is cleared only in setCurrentFrame, so the next load starts only after the
		// previous frame has been delivered.
		if (this.running && !this.loadPending) {
			this.loadPending = true;
			this.gifDecoder.a();
			// The display time is the current uptime plus the decoder's b(). For example, an
			// uptime of 10000 ms and a b() of 100 give 10100 ms.
			long targetTime = SystemClock.uptimeMillis() + this.gifDecoder.b();
			FrameTarget target = new FrameTarget(this.handler, this.gifDecoder.d(), targetTime);
			// A fresh random key is made per request, so no two frame requests have equal keys.
			this.frameRequest.b(new UniqueKey()).a(target);
		}

	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.cleared = false;
			this.scheduleNextFrame();
		}

	}

	void setCurrentFrame(FrameTarget next) {
		// After clear(), a frame that arrives late is released at once instead of being shown.
		if (this.cleared) {
			this.handler.obtainMessage(2, next).sendToTarget();
		} else {
			FrameTarget previous = this.currentFrame;
			this.currentFrame = next;
			this.frameReadyListener.onFrameReady(next.frameIndex);
			// The frame being replaced is released through a posted message, after the listener
			// has been told about the new one.
			if (previous != null) {
				this.handler.obtainMessage(2, previous).sendToTarget();
			}

			this.loadPending = false;
			this.scheduleNextFrame();
		}

	}

	public void setFrameTransformation(com.a.a.d.g<Bitmap> transformation) {
		if (transformation == null) {
			throw new NullPointerException("Transformation must not be null");
		} else {
			this.frameRequest = this.frameRequest.b(new com.a.a.d.g[] {transformation});
		}
	}

	public void stop() {
		// This only stops scheduling. A load already in flight is still delivered, but then no
		// further load starts.
		this.running = false;
	}

	public void clear() {
		this.stop();
		if (this.currentFrame != null) {
			e_2.a(this.currentFrame);
			this.currentFrame = null;
		}

		// This stays true until start() resets it, so every frame delivered in between is
		// released.
		this.cleared = true;
	}

	public Bitmap getCurrentFrame() {
		return this.currentFrame != null ? this.currentFrame.getBitmap() : null;
	}

	static class FrameTarget extends com.a.a.h.b.g<Bitmap> {
		private final Handler handler;
		private final int frameIndex;
		private final long targetTime;
		private Bitmap bitmap;

		public FrameTarget(Handler handler, int index, long targetTime) {
			this.handler = handler;
			this.frameIndex = index;
			this.targetTime = targetTime;
		}

		public Bitmap getBitmap() {
			return this.bitmap;
		}

		/**
		 * Posts message 1 for targetTime, so a frame that loads early waits for its slot. If that
		 * time has already passed, it is delivered at once.
		 */
		@Override
		public void a(Bitmap resource, com.a.a.h.a.c<? super Bitmap> transition) {
			this.bitmap = resource;
			Message msg = this.handler.obtainMessage(1, this);
			this.handler.sendMessageAtTime(msg, this.targetTime);
		}
	}

	// Message 1 delivers a loaded frame, message 2 releases a frame target.
	private class FrameCallback implements Handler.Callback {
		private FrameCallback() {
		}

		@Override
		public boolean handleMessage(Message msg) {
			boolean handled = false;
			if (msg.what == 1) {
				FrameTarget target = (FrameTarget) msg.obj;
				GifFrameLoader.this.setCurrentFrame(target);
				handled = true;
			} else if (msg.what == 2) {
				FrameTarget target = (FrameTarget) msg.obj;
				e_2.a(target);
				handled = false;
			}

			return handled;
		}
	}

	public interface FrameReadyListener {
		void onFrameReady(int frameIndex);
	}

	static class UniqueKey implements com.a.a.d.c_2 {
		private final UUID id;

		public UniqueKey() {
			this(UUID.randomUUID());
		}

		UniqueKey(UUID uuid) {
			this.id = uuid;
		}

		@Override
		public void a(MessageDigest messageDigest) {
			throw new UnsupportedOperationException("Not implemented");
		}

		/**
		 * Keys are equal only when their UUIDs are equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (!(o instanceof UniqueKey)) {
				return false;
			} else {
				UniqueKey uuidKey = (UniqueKey) o;
				return uuidKey.id.equals(this.id);
			}
		}

		@Override
		public int hashCode() {
			return this.id.hashCode();
		}
	}
}
