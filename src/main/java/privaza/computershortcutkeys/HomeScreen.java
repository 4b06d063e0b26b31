/*
 * Main menu with four clickable tiles, which share one click handler that switches on the view id.
 * The shortcuts tile opens IndexScreen with "from" set to "all". The favorites tile does the same
 * with "fav", but only when at least one favorite category is stored; otherwise it shows a toast.
 * The rate tile and the more-apps tile open a store link when the network is available, and show a
 * toast when it is not. Opening IndexScreen finishes this activity.
 */
package privaza.computershortcutkeys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.util.AppUtils;
import app.util.FavoriteStore;

public class HomeScreen extends BaseActivity {

	LinearLayout shortcutsLayout, favoritesLayout, rateLayout, moreAppsLayout;

	ProgressBar progressBar;

	Animation fadeOut;

	void initViews() {
		shortcutsLayout = (LinearLayout) findViewById(R.id.home_ll_short);
		favoritesLayout = (LinearLayout) findViewById(R.id.home_ll_fav);
		rateLayout = (LinearLayout) findViewById(R.id.home_ll_rate);
		moreAppsLayout = (LinearLayout) findViewById(R.id.home_ll_moreapp);

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
	}

	void setListeners() {
		// Each tile gets its own listener instance, but all of them run the same switch on the
		// clicked view's id.
		shortcutsLayout.setOnClickListener(createClickListener());
		favoritesLayout.setOnClickListener(createClickListener());
		rateLayout.setOnClickListener(createClickListener());
		moreAppsLayout.setOnClickListener(createClickListener());
	}

	View.OnClickListener createClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// fadeOut is shared by all tiles and must be created in onCreate before
				// setListeners.
				v.startAnimation(fadeOut);

				Intent intent = new Intent(getActivity(), IndexScreen.class);

				switch (v.getId()) {
				case R.id.home_ll_short:
					progressBar.setVisibility(View.VISIBLE);
					intent.putExtra("from", "all");
					startActivity(intent);
					// This screen is finished, and IndexScreen's back handler starts a new
					// HomeScreen to return here.
					finish();
					break;
				case R.id.home_ll_fav:
					// Favorites open only when the store lists at least one category, so an empty
					// favorites index is never shown.
					if (hasFavorites()) {
						progressBar.setVisibility(View.VISIBLE);
						intent.putExtra("from", "fav");
						startActivity(intent);
						finish();
					} else {
						AppUtils.showToast(getActivity(),
								"You don't have any favorite");
					}
					break;
				case R.id.home_ll_rate:
					if (AppUtils.isNetworkAvailable(getActivity())){
						AppUtils.openUrl(getActivity(),
								"market://details?id=com.example.shortcutkeys");
					}else{
						AppUtils.showToast(getActivity(), "No internet connection");
					}

					break;
				case R.id.home_ll_moreapp:
					if (AppUtils.isNetworkAvailable(getActivity())){
						AppUtils.openUrl(getActivity(),
								"market://search?q=pub:Example+Publisher");
					}else {
						AppUtils.showToast(getActivity(), "No internet connection");
					}

					break;
				}
			}
		};
	}

	/**
	 * True once FavoriteStore lists at least one category, which DescScreen and DescFavorite add
	 * when their favorites list is not empty.
	 */
	public boolean hasFavorites() {
		boolean hasFav = false;

		FavoriteStore store = new FavoriteStore(getActivity());

		if (store.getCategories().size() > 0) {
			hasFav = true;
		}
		return hasFav;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);

		// Fades a clicked tile from fully opaque to transparent over 300 ms.
		fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(300);

		initViews();
		setListeners();
	}
}
