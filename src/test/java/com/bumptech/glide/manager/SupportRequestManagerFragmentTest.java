/*
 * Hosts the fragment in a Robolectric FragmentActivity with a recording lifecycle and request
 * manager, then checks the exact order of the calls it forwards.
 */
package com.bumptech.glide.manager;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SupportRequestManagerFragmentTest {

	@Test
	public void forwardsLifecycleAndLowMemoryOnceAManagerIsSet() {
		final StringBuilder calls = new StringBuilder();
		// The overridden methods are package-private, so this anonymous subclass works only
		// because the test sits in the fragment's package.
		SupportRequestManagerFragment fragment = new SupportRequestManagerFragment(new ActivityFragmentLifecycle() {
			void onStart() {
				calls.append("start ");
			}

			void onStop() {
				calls.append("stop ");
			}

			void onDestroy() {
				calls.append("destroy ");
			}
		});
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
		// The commit is only queued; the host's start runs pending transactions, so the fragment
		// is attached in time to hear onStart.
		host.get().getSupportFragmentManager().beginTransaction().add(fragment, "glide").commit();
		host.start();
		// This call comes before any manager is set, so it must do nothing and record nothing.
		fragment.onLowMemory();
		fragment.setRequestManager(new RequestManager(RuntimeEnvironment.getApplication(), new ActivityFragmentLifecycle()) {
			public void onLowMemory() {
				calls.append("lowMemory ");
			}
		});
		fragment.onLowMemory();
		host.stop().destroy();
		// A single lowMemory between start and stop proves that the first call was ignored and the
		// second was forwarded.
		assertEquals("start lowMemory stop destroy ", calls.toString());
	}
}
