package com.a.a.e;

import static org.junit.Assert.assertEquals;

import com.a.a.h_2;

import org.junit.Test;

public class RequestManagerFragmentTest {

	@Test
	public void forwardsLifecycleAndLowMemoryOnceAManagerIsSet() {
		final StringBuilder calls = new StringBuilder();
		RequestManagerFragment fragment = new RequestManagerFragment(new a_2() {
			public void a() {
				calls.append("start ");
			}

			public void b() {
				calls.append("stop ");
			}

			public void c() {
				calls.append("destroy ");
			}
		});
		fragment.h();
		fragment.k();
		fragment.onLowMemory();
		fragment.setRequestManager(new h_2() {
			public void a() {
				calls.append("lowMemory ");
			}
		});
		fragment.onLowMemory();
		fragment.m();
		assertEquals("start stop lowMemory destroy ", calls.toString());
	}
}
