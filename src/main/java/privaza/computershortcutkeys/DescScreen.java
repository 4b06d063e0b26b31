/*
 * Shows every shortcut of one category from the full categorys array, with the user's saved
 * favorites marked in the adapter. onCreate reads the category position, loads that category's
 * favorites, builds the title and list header, and only then attaches the adapter. On back, the
 * adapter's favorites are saved under the category name, or the category is removed when the list
 * is empty. The screen then always returns to the full index. Each lifecycle call is passed on to
 * an AdManager that is built at the end of onCreate.
 */
package privaza.computershortcutkeys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.ShortcutAdapter;
import app.util.AdManager;
import app.util.Constants;
import app.util.DebugLog;
import app.util.FavoriteStore;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DescScreen extends BaseActivity {

	TextView title;
	ListView descList;
	ImageView titleImage;
	ProgressBar progressBar;
	String categories[];
	int index;
	View header;
	ArrayList<Integer> favorites;
	FavoriteStore favoriteStore;
	ShortcutAdapter adapter;
	AdView adView;
	LinearLayout bottomDivider;
	AdManager adHelper;

	void initViews() {
		title = (TextView) findViewById(R.id.txt_title);
		descList = (ListView) findViewById(R.id.desc_list);
		titleImage = (ImageView) findViewById(R.id.desc_img_title);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		adView = (AdView) findViewById(R.id.adsbar);
		bottomDivider = (LinearLayout) findViewById(R.id.ll_divider_bottom);
	}

	/**
	 * index selects both the category name and its image, so categorys and Constants.imageIds must
	 * list categories in the same order.
	 */
	void bindTitle() {

		title.setText(categories[index]);

		titleImage.setImageDrawable(getResources().getDrawable(
				Constants.imageIds[index]));

		// The header is inflated here, so bindTitle has to run before addHeaderView in onCreate.
		header = getLayoutInflater().inflate(R.layout.view_for_lv_title, null);

		TextView descTitleKeys = (TextView) header
				.findViewById(R.id.title_txt_keys);
		TextView descTitle = (TextView) header
				.findViewById(R.id.title_txt_desc);

	}

	@Override
	public void onBackPressed() {
		// The progress bar is shown while favorites are saved and the next screen opens.
		progressBar.setVisibility(View.VISIBLE);
		favorites = adapter.getFavorites();
		DebugLog.log("size of al_fav", "al_fav >> " + favorites.size());
		if (favorites.size() > 0) {
			try {
				// Saved under the category's name from the full array, the same key that onCreate
				// reads favorites from.
				favoriteStore.addCategory(categories[index]);
				favoriteStore.saveFavorites(categories[index], favorites);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				favoriteStore.removeCategory(categories[index]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Back from this screen always goes to the full category index, whether or not any
		// favorites were kept.
		Intent intent = new Intent(getActivity(), IndexScreen.class);
		intent.putExtra("from", "all");
		adHelper.launchInterstitial(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_screen);

		favoriteStore = new FavoriteStore(getActivity());
		favorites = new ArrayList<Integer>();

		initViews();

		// A position in the full categorys array, as passed by IndexScreen; it falls back to 1
		// when missing.
		index = getIntent().getIntExtra("id", 1);
		categories = getResources().getStringArray(R.array.categorys);

		favorites = favoriteStore.getFavorites(categories[index]);
		// Must come before addHeaderView, because header is still null until bindTitle inflates
		// it.
		bindTitle();
		adapter = new ShortcutAdapter(getActivity(), index, favorites);
		descList.addHeaderView(header);
		descList.setAdapter(adapter);

		adHelper = new AdManager(getActivity(), adView, bottomDivider);
		adHelper.loadBanner();
		adHelper.loadInterstitial();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adHelper.destroyBanner();
		adHelper.loadInterstitialAdIfOnline();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		adHelper.loadInterstitialAdNow();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adHelper.pauseBanner();
		adHelper.showInterstitialAdOnline();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adHelper.resumeBanner();
		adHelper.showInterstitialAd();
	}
}
