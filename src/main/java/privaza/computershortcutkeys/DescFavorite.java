/*
 * Shows the shortcuts of one saved favorite category and lets the user change which of them are
 * favorites. onCreate finds the category by its position in the FavoriteStore category list, then
 * looks up that name in the categorys array for the title image and the adapter. On back, the
 * adapter's current favorites are saved, or the category is dropped when none are left. The screen
 * then goes home when no favorite categories remain, and otherwise back to the favorites index.
 * Each lifecycle call is passed on to an AdManager that is built at the end of onCreate.
 */
package privaza.computershortcutkeys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.FavoriteShortcutAdapter;
import app.util.AdManager;
import app.util.Constants;
import app.util.FavoriteStore;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DescFavorite extends BaseActivity {

	TextView title;
	ListView descList;
	ImageView titleImage;
	String categories[];
	int index;
	View header;
	ArrayList<Integer> favorites;
	ArrayList<String> keys;
	FavoriteStore favoriteStore;
	FavoriteShortcutAdapter adapter;
	AdView adView;
	LinearLayout bottomDivider;
	AdManager adHelper;
	ArrayList<String> categoryNames;

	void initViews() {
		title = (TextView) findViewById(R.id.txt_title);
		descList = (ListView) findViewById(R.id.desc_list);
		titleImage = (ImageView) findViewById(R.id.desc_img_title);
		adView = (AdView) findViewById(R.id.adsbar);
		bottomDivider = (LinearLayout) findViewById(R.id.ll_divider_bottom);
	}

	/**
	 * Reads the store again each time, so a category removed just before the check is already
	 * gone.
	 */
	public boolean hasFavorites() {
		boolean hasFav = false;

		if (new FavoriteStore(getActivity()).getCategories().size() > 0)
			hasFav = true;

		return hasFav;
	}

	@Override
	public void onBackPressed() {
		// The adapter's list holds the favorites as the user left them on this screen.
		favorites = adapter.getFavorites();

		if (favorites.size() > 0) {
			try {
				// The category name is taken from the stored list at the position read in
				// onCreate.
				favoriteStore.addCategory(keys.get(index));
				favoriteStore.saveFavorites(keys.get(index), favorites);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				// An empty list removes the category, so it stops showing among the favorites.
				favoriteStore.removeCategory(keys.get(index));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Checked after saving, so removing the last favorite here sends the user to HomeScreen
		// instead of an empty favorites index.
		if (!hasFavorites()) {
			Intent intent = new Intent(getActivity(), HomeScreen.class);
			adHelper.launchInterstitial(intent);
		} else {
			Intent intent = new Intent(getActivity(), IndexScreen.class);
			intent.putExtra("from", "fav");
			adHelper.launchInterstitial(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_screen);

		favoriteStore = new FavoriteStore(getActivity());
		favorites = new ArrayList<Integer>();
		keys = new ArrayList<String>();
		categoryNames = new ArrayList<String>();

		initViews();

		categories = getResources().getStringArray(R.array.categorys);
		for (int i = 0; i < categories.length; i++) {
			categoryNames.add(categories[i]);
		}

		// The "id" extra is a position in the stored category list, not in the categorys array;
		// for stored names [A, B], id 1 opens B.
		index = getIntent().getIntExtra("id", 1);
		keys = favoriteStore.getCategories();
		title.setText(keys.get(index));
		// The name's index in the full categorys array picks the image; a name missing from the
		// array gives -1, and the array lookup throws.
		int id = categoryNames.indexOf(keys.get(index));
		titleImage.setImageDrawable(getResources().getDrawable(
				Constants.imageIds[id]));

		favorites = favoriteStore.getFavorites(keys.get(index));

		header = getLayoutInflater().inflate(R.layout.view_for_lv_title, null);

		TextView descTitleKeys = (TextView) header
				.findViewById(R.id.title_txt_keys);
		TextView descTitle = (TextView) header
				.findViewById(R.id.title_txt_desc);

		// The adapter takes the category's position in the full array, not its position among the
		// favorites.
		adapter = new FavoriteShortcutAdapter(getActivity(),
				categoryNames.indexOf(keys.get(index)), favorites);
		// The header is added before setAdapter, which ListView requires on older Android
		// releases.
		descList.addHeaderView(header);
		descList.setAdapter(adapter);

		// AdManager is built after initViews, because it needs the banner view and the divider.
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
