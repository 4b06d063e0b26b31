/*
 * Replacement for the image-loading library's request builder (stubs/). A drawable resource goes
 * into an ImageView, placeholder first; a GIF decoder's next frame is decoded, transformed and
 * handed to a target. No cache is kept, so the cache settings and the signature are only taken.
 */
package com.a.a;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c_2<A, T, Z, R> {
	private final com.a.a.d.d.d.g modelLoader;
	private A model;
	private com.a.a.d.d.d.h decoder;
	private List<com.a.a.d.g<Z>> transformations = new ArrayList<com.a.a.d.g<Z>>();
	private boolean centerCrop;
	private int placeholderId;
	private int width, height;

	c_2(com.a.a.d.d.d.g modelLoader, A model) {
		this.modelLoader = modelLoader;
		this.model = model;
	}

	/** Load: sets the model. */
	public c_2<A, T, Z, R> a(A model) {
		this.model = model;
		return this;
	}

	/** As: the class of the resource to decode. */
	@SuppressWarnings("unchecked")
	public <N> c_2<A, T, N, N> a(Class<N> resourceClass) {
		return (c_2<A, T, N, N>) this;
	}

	/** Centre crop. */
	public c_2<A, T, Z, R> c() {
		centerCrop = true;
		return this;
	}

	/** Disk-cache strategy. */
	public c_2<A, T, Z, R> a(com.a.a.d.b.b_2 strategy) {
		return this;
	}

	/** Placeholder shown until the resource is set. */
	public c_2<A, T, Z, R> a(int placeholderId) {
		this.placeholderId = placeholderId;
		return this;
	}

	/** Source encoder. */
	public c_2<A, T, Z, R> b(com.a.a.d.b_2 encoder) {
		return this;
	}

	/** Decoder. */
	public c_2<A, T, Z, R> b(com.a.a.d.d.d.h decoder) {
		this.decoder = decoder;
		return this;
	}

	/** Skip the memory cache. */
	public c_2<A, T, Z, R> b(boolean skip) {
		return this;
	}

	/** Disk-cache strategy. */
	public c_2<A, T, Z, R> b(com.a.a.d.b.b_2 strategy) {
		return this;
	}

	/** Override: the size to decode at. */
	public c_2<A, T, Z, R> b(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	/** Signature. */
	public c_2<A, T, Z, R> b(com.a.a.d.c_2 signature) {
		return this;
	}

	/** Transformations, applied in order to each decoded resource. */
	@SafeVarargs
	public final c_2<A, T, Z, R> b(com.a.a.d.g<Z>... transformations) {
		this.transformations = Arrays.asList(transformations);
		return this;
	}

	/** Into an ImageView: the placeholder now, the drawable resource once the main thread is free. */
	public void a(final ImageView view) {
		if (centerCrop) {
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		view.setImageResource(placeholderId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				view.setImageResource((Integer) model);
			}
		});
	}

	/** Into a target: decodes the model's data with the decoder and hands the result over. */
	@SuppressWarnings("unchecked")
	public <Y extends com.a.a.h.b.g<R>> Y a(Y target) {
		Z resource = (Z) decoder.a(modelLoader.a((com.a.a.b.a_2) model), width, height);
		for (com.a.a.d.g<Z> transformation : transformations) {
			resource = transformation.a(resource, width, height);
		}
		target.onLoaded((R) resource);
		return target;
	}
}
