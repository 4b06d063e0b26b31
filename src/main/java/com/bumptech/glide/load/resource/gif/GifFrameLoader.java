/*
 * Loads the frames of a GIF one at a time through a Glide request and hands each to the main
 * thread when it is due. start sets running and calls scheduleNextFrame, which advances the
 * decoder, makes a FrameTarget carrying the frame index and display time, and starts the request.
 * When the bitmap is ready, FrameTarget posts message 1 for that time, and the handler callback
 * calls setCurrentFrame. setCurrentFrame shows the frame, tells the listener, queues release of
 * the previous frame, and schedules the next load, so the loop keeps itself going. The shared
 * flags running, loadPending and cleared decide when that loop stops and whether an arriving frame
 * is shown or released.
 */
package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.NullEncoder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.security.MessageDigest;
import java.util.UUID;

class GifFrameLoader {
	private final GifDecoder gifDecoder;
	private final Handler handler;
	private final FrameCallback frameReadyListener;
	/**
	 * True from the start of a frame load until setCurrentFrame accepts its result;
	 * scheduleNextFrame does nothing while it is set, so at most one frame request is in flight.
	 */
	private boolean loadPending = false;
	private boolean running = false;
	private FrameTarget currentFrame;
	private GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> frameRequest;
	/**
	 * Set by clear and reset by start; while set, setCurrentFrame releases each arriving frame
	 * instead of showing it.
	 */
	private boolean cleared;

	public GifFrameLoader(Context context, FrameCallback listener, GifDecoder gifDecoder, int width, int height) {
		// Builds a frame request of the given size that uses the app's bitmap pool, and passes a
		// null handler so the main-looper handler is used.
		this(listener, gifDecoder, null, buildRequest(context, gifDecoder, width, height, Glide.get(context).getBitmapPool()));
	}

	GifFrameLoader(FrameCallback listener, GifDecoder gifDecoder, Handler handler, GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder) {
		// With no handler given, messages go to the main looper through FrameLoaderCallback, so
		// setCurrentFrame and the listener run on the main thread.
		this.frameReadyListener = listener;
		this.gifDecoder = gifDecoder;
		this.handler = handler == null ? new Handler(Looper.getMainLooper(), new FrameLoaderCallback()) : handler;
		this.frameRequest = requestBuilder;
	}

	/**
	 * Makes the decoder itself the request model, loaded through GifFrameModelLoader and turned
	 * into bitmaps by GifFrameResourceDecoder. Memory cache and disk cache are both off, because
	 * each frame comes from the decoder's current position rather than from a fixed source.
	 */
	private static GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> buildRequest(Context context, GifDecoder gifDecoder, int width, int height, BitmapPool bitmapPool) {
		GifFrameResourceDecoder frameDecoder = new GifFrameResourceDecoder(bitmapPool);
		GifFrameModelLoader frameLoader = new GifFrameModelLoader();
		Encoder<GifDecoder> sourceEncoder = NullEncoder.get();
		return Glide.with(context).using(frameLoader, GifDecoder.class).load(gifDecoder).as(Bitmap.class).sourceEncoder(sourceEncoder).decoder(frameDecoder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(width, height);
	}

	private void scheduleNextFrame() {
		// Needs running and no load pending, so a second start, or a frame arriving after stop,
		// does not begin another load.
		if (this.running && !this.loadPending) {
			this.loadPending = true;
			// Advancing first means the index and delay read below belong to the frame this
			// request will decode.
			this.gifDecoder.advance();
			// The display time is the current uptime plus the decoder's next delay. For example,
			// an uptime of 10000 ms and a delay of 100 give 10100 ms.
			long targetTime = SystemClock.uptimeMillis() + this.gifDecoder.getNextDelay();
			FrameTarget target = new FrameTarget(this.handler, this.gifDecoder.getCurrentFrameIndex(), targetTime);
			// A fresh random signature on each request gives every frame its own request key,
			// although the model is always the same decoder.
			this.frameRequest.signature(new UniqueKey()).into(target);
		}

	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.cleared = false;
			this.scheduleNextFrame();
		}

	}

	/**
	 * Runs on the handler's thread when message 1 arrives.
	 */
	void setCurrentFrame(FrameTarget next) {
		if (this.cleared) {
			// After clear, the new frame is released without being shown, and no next load is
			// scheduled.
			this.handler.obtainMessage(2, next).sendToTarget();
		} else {
			FrameTarget previous = this.currentFrame;
			this.currentFrame = next;
			// currentFrame is updated before the listener runs, so getCurrentFrame called from the
			// callback returns the new bitmap.
			this.frameReadyListener.onFrameReady(next.frameIndex);
			if (previous != null) {
				// The old target is released only through a queued message after the listener has
				// moved to the new frame, so its bitmap stays held for the rest of this call.
				this.handler.obtainMessage(2, previous).sendToTarget();
			}

			// Clearing the flag lets scheduleNextFrame start the next load; if stop was called, it
			// returns and the loop ends.
			this.loadPending = false;
			this.scheduleNextFrame();
		}

	}

	public void setFrameTransformation(Transformation<Bitmap> transformation) {
		if (transformation == null) {
			throw new NullPointerException("Transformation must not be null");
		} else {
			// Only requests started after this call use the transformation; a frame already
			// loading keeps the old request.
			this.frameRequest = this.frameRequest.transform(transformation);
		}
	}

	/**
	 * A load already in flight still arrives and is shown, but setCurrentFrame schedules no
	 * further frame.
	 */
	public void stop() {
		this.running = false;
	}

	/**
	 * Stops the loop, releases the frame on screen and marks the loader cleared, so a frame still
	 * loading is released on arrival.
	 */
	public void clear() {
		this.stop();
		if (this.currentFrame != null) {
			Glide.clear(this.currentFrame);
			this.currentFrame = null;
		}

		this.cleared = true;
	}

	/**
	 * Returns null before the first frame has arrived and after clear.
	 */
	public Bitmap getCurrentFrame() {
		return this.currentFrame != null ? this.currentFrame.getBitmap() : null;
	}

	/**
	 * Holds one loaded frame together with its index and the uptime at which it should be shown.
	 */
	static class FrameTarget extends SimpleTarget<Bitmap> {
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

		@Override
		public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
			this.bitmap = resource;
			Message msg = this.handler.obtainMessage(1, this);
			// targetTime uses the same uptime clock as sendMessageAtTime; if that time has already
			// passed, the message is handled as soon as possible.
			this.handler.sendMessageAtTime(msg, this.targetTime);
		}
	}

	// Message 1 delivers a loaded frame, message 2 releases a frame target.
	private class FrameLoaderCallback implements Handler.Callback {
		private FrameLoaderCallback() {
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
				Glide.clear(target);
				handled = false;
			}

			return handled;
		}
	}

	public interface FrameCallback {
		void onFrameReady(int frameIndex);
	}

	/**
	 * Equal only to another key holding the same UUID; since the default constructor draws a
	 * random UUID, two signatures made that way do not match.
	 */
	static class UniqueKey implements Key {
		private final UUID id;

		public UniqueKey() {
			this(UUID.randomUUID());
		}

		UniqueKey(UUID uuid) {
			this.id = uuid;
		}

		@Override
		public void updateDiskCacheKey(MessageDigest messageDigest) {
			throw new UnsupportedOperationException("Not implemented");
		}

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
