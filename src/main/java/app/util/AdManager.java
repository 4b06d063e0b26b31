/*
 * Loads and shows a banner ad and an interstitial ad for one activity. loadBanner keeps the banner
 * hidden until an ad arrives, then repositions the container around it. loadInterstitial must run
 * before launchInterstitial or the show and load helpers, since they use the interstitial it
 * creates. launchInterstitial stores the intent to open next. That intent is started and the
 * activity finished when the ad closes, or at once if no ad is loaded.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import privaza.computershortcutkeys.R;

public class AdManager {
	AdView adView;
	Activity activity;
	AdRequest adRequest;
	View adContainer;
	InterstitialAd interstitialAd;
	/**
	 * Set by launchInterstitial and read in onAdClosed. It is null until the first launch, so
	 * closing an ad shown before that starts nothing.
	 */
	Intent pendingIntent = null;
	public AdManager(Activity activity, AdView adView, View adContainer) {
		this.activity = activity;
		this.adView = adView;
		this.adContainer = adContainer;
	}

	@SuppressWarnings("deprecation")
	public void loadInterstitial() {
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(activity.getString(R.string.adsId_interstitial));
		interstitialAd.loadAd(adRequest);
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (pendingIntent != null) {
					startPendingActivity();
					activity.finish();
				}
			}
		});
	}

	public void launchInterstitial(Intent intent) {
		this.pendingIntent = intent;
		// isLoaded is false while a request is pending or has failed, and then navigation goes
		// ahead without an ad.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			activity.startActivity(pendingIntent);
			activity.finish();
		}
	}

	public void loadBanner() {
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			public void onAdFailedToLoad(int arg0) {
				super.onAdFailedToLoad(arg0);
				adView.setVisibility(View.GONE);
				// On failure the container is pinned to the parent's bottom, since the banner is
				// gone.
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adContainer.setLayoutParams(params);
			}

			public void onAdLoaded() {
				super.onAdLoaded();
				adView.loadAd(adRequest);
				adView.setVisibility(View.VISIBLE);
				// Only the container with id ll_divider_bottom is placed above the banner; other
				// containers get no ABOVE rule here.
				switch (adContainer.getId()) {
				case R.id.ll_divider_bottom:
					params.addRule(RelativeLayout.ABOVE, R.id.adsbar);
					break;
				default:
					break;
				}
				adContainer.setLayoutParams(params);

			}
		});
		// The banner starts hidden until onAdLoaded makes it visible.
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
			adView.resume();
		}
	}

	public void pauseBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.pause();
		}
	}

	public void destroyBanner() {
		adView.destroy();
	}

	public void showInterstitialAd() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitialAd.show();
		}
	}

	public void showInterstitialAdOnline() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitialAd.show();
		}
	}

	public void loadInterstitialAdIfOnline() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitialAd.loadAd(adRequest);
		}
	}

	public void loadInterstitialAdNow() {
		interstitialAd.loadAd(adRequest);

	}
}
