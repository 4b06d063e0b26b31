package app.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import privaza.computershortcutkeys.R;

/**
 * loadInterstitial must run before any interstitial method here, and loadBanner before the banner
 * ones, because interstitialAd is only created there.
 */
public class AdManager {
	AdView adView;
	Activity activity;
	c_2 adRequest;
	View adContainer;
	g interstitialAd;
	Intent pendingIntent = null;
	public AdManager(Activity activity, AdView adView, View adContainer) {
		this.activity = activity;
		this.adView = adView;
		this.adContainer = adContainer;
	}

	/**
	 * Each call makes a new interstitialAd and listener, replacing the previous ones.
	 */
	@SuppressWarnings("deprecation")
	public void loadInterstitial() {
		adRequest = new c_2.a_2().b(c_2.a).b("").a();
		interstitialAd = new com.google.android.gms.ads.g(activity);
		interstitialAd.a(activity.getString(R.string.adsId_interstitial));
		interstitialAd.a(adRequest);
		interstitialAd.a(new c_2.a_2().a());
		interstitialAd.a(new a_2() {
			@Override
			public void c() {
				super.c();
				// Navigates only once launchInterstitial has stored an intent, then finishes this
				// activity.
				if (pendingIntent != null) {
					startPendingActivity();
					activity.finish();
				}
			}
		});
	}

	public void launchInterstitial(Intent intent) {
		this.pendingIntent = intent;
		// pendingIntent is stored first so the listener above can start it later. If the check
		// fails, navigation happens right away instead.
		if (interstitialAd.b()) {
			interstitialAd.c();
		} else {
			activity.startActivity(pendingIntent);
			activity.finish();
		}
	}

	public void loadBanner() {
		adRequest = new c_2.a_2().b(c_2.a).b("").a();
		adView.a(new c_2.a_2().a());
		adView.setAdListener(new a_2() {
			// One params object is shared by both callbacks, so a rule added in one stays set when
			// the other runs.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			public void a(int arg0) {
				super.a(arg0);
				adView.setVisibility(View.GONE);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adContainer.setLayoutParams(params);
			}

			public void a() {
				super.a();
				adView.a(adRequest);
				adView.setVisibility(View.VISIBLE);
				switch (adContainer.getId()) {
				case R.id.ll_divider_bottom:
					// Only the container with id ll_divider_bottom is moved above R.id.adsbar.
					// Other containers keep just the shared params.
					params.addRule(RelativeLayout.ABOVE, R.id.adsbar);
					break;
				default:
					break;
				}
				adContainer.setLayoutParams(params);

			}
		});
		// The banner starts hidden and becomes visible only through the listener above.
		adView.setVisibility(View.GONE);
	}

	@SuppressWarnings("deprecation")
	public void startPendingActivity() {
		activity.startActivity(pendingIntent);
	}

	/**
	 * This and pauseBanner are skipped when isNetworkAvailable is false.
	 */
	public void resumeBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.a();
		}
	}

	public void pauseBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.b();
		}
	}

	public void destroyBanner() {
		adView.c();
	}

	public void showInterstitialAd() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitialAd.a();
		}
	}

	public void showInterstitialAdOnline() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitialAd.a();
		}
	}

	public void loadInterstitialAdIfOnline() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitialAd.a(adRequest);
		}
	}

	public void loadInterstitialAdNow() {
		interstitialAd.a(adRequest);

	}
}
