/*
 * A support fragment that turns its own start, stop and destroy callbacks into the same calls on
 * an ActivityFragmentLifecycle. The lifecycle is fixed at construction and can be supplied from
 * outside, which the tests use to record calls. The request manager is attached later through the
 * setter and may stay null for the fragment's whole life.
 */
package com.bumptech.glide.manager;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

import com.bumptech.glide.RequestManager;

/**
 * Forwards its lifecycle callbacks to the lifecycle object, and low-memory calls to the request
 * manager.
 */
public class SupportRequestManagerFragment extends Fragment {
	private final ActivityFragmentLifecycle lifecycle;
	private RequestManager requestManager;

	/**
	 * The framework recreates fragments through this no-argument constructor, so this path must
	 * build its own lifecycle.
	 */
	public SupportRequestManagerFragment() {
		this(new ActivityFragmentLifecycle());
	}

	/**
	 * Lint warns because a recreated fragment comes back through the no-argument constructor, so a
	 * lifecycle passed here does not survive recreation.
	 */
	@SuppressLint("ValidFragment")
	public SupportRequestManagerFragment(ActivityFragmentLifecycle lifecycle) {
		this.lifecycle = lifecycle;
	}

	ActivityFragmentLifecycle getLifecycle() {
		return this.lifecycle;
	}

	public RequestManager getRequestManager() {
		return this.requestManager;
	}

	public void setRequestManager(RequestManager requestManager) {
		this.requestManager = requestManager;
	}

	@Override
	public void onStart() {
		// Fragment requires the super call; calling it first means the lifecycle hears start only
		// after the fragment itself has started.
		super.onStart();
		this.lifecycle.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		this.lifecycle.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.lifecycle.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// requestManager stays null until setRequestManager is called.
		if (this.requestManager != null) {
			this.requestManager.onLowMemory();
		}
	}
}
