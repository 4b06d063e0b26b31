package com.a.a.e;

import android.annotation.SuppressLint;

import com.a.a.h_2;

/**
 * Forwards its lifecycle callbacks to the lifecycle object, and low-memory calls to the request
 * manager.
 */
public class RequestManagerFragment extends android.support.v4.app.f {
	private final a_2 lifecycle;
	private h_2 requestManager;

	public RequestManagerFragment() {
		this(new a_2());
	}

	@SuppressLint("ValidFragment")
	public RequestManagerFragment(a_2 lifecycle) {
		this.lifecycle = lifecycle;
	}

	a_2 getLifecycle() {
		return this.lifecycle;
	}

	public h_2 getRequestManager() {
		return this.requestManager;
	}

	public void setRequestManager(h_2 requestManager) {
		this.requestManager = requestManager;
	}

	@Override
	public void h() {
		super.h();
		this.lifecycle.a();
	}

	@Override
	public void k() {
		super.k();
		this.lifecycle.b();
	}

	@Override
	public void m() {
		super.m();
		this.lifecycle.c();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// requestManager stays null until setRequestManager is called.
		if (this.requestManager != null) {
			this.requestManager.a();
		}
	}
}
