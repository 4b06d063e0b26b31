/*
 * Stand-in for the ad SDK's banner view (stubs/): no ad service is reached. As the SDK does with
 * no network, a load is answered with a failure to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View, whereas the SDK banner is a ViewGroup holding the ad's own views.
 */
public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Attributes are passed on but not read here; the SDK banner reads its ad size and unit id
	 * from them.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Load: the failure is posted to the main thread, so a listener set after this call hears it. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(0);
				}
			}
		});
	}

	/** Resume: no ad is shown, so there is nothing to restart. */
	public void resume() {
	}

	/** Pause: no ad is shown, so there is nothing to stop. */
	public void pause() {
	}

	/** Destroy: the banner forgets its listener. */
	public void destroy() {
		listener = null;
	}

	/**
	 * The listener is stored as in the SDK, but only the posted load failure ever calls it.
	 */
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
