/*
 * End-to-end checks of the app's screens through Robolectric. Each test starts HomeScreen, taps
 * tiles, grid cells and stars, and follows the started intents into real activity instances.
 * Navigation runs through next, which takes the last started intent, asserts its target class and
 * builds that screen from it. Favorites are seeded and checked through FavoriteStore on the
 * application's files. The ad SDK is replaced by shadows that count calls. Grid images are judged
 * by comparing the centre pixels of what is drawn with those of the source drawable, which needs
 * native graphics mode.
 */
package privaza.computershortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.Constants;
import app.util.FavoriteStore;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import view.EnglishTextView;

/**
 * The app's jobs, each from HomeScreen as a user would use it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { AppJobsTest.CountingAdView.class, AppJobsTest.Interstitial.class }, instrumentedPackages = "com.google.android.gms.ads")
public class AppJobsTest {

	/** Counts the banner's resume, pause and destroy calls. */
	@Implements(AdView.class)
	public static class CountingAdView extends ShadowView {
		/**
		 * Static and shared by every banner, so it outlives a single screen; it is reset to 0
		 * before each count.
		 */
		static int calls;

		@Implementation
		public void resume() {
			calls++;
		}

		@Implementation
		public void pause() {
			calls++;
		}

		@Implementation
		public void destroy() {
			calls++;
		}
	}

	/** Keeps the interstitial's listener and counts its loads. */
	@Implements(InterstitialAd.class)
	public static class Interstitial {
		/**
		 * Robolectric creates a shadow per object, so the last listener and the load count are
		 * kept static where the test can read them.
		 */
		static AdListener listener;
		static int loads;

		@Implementation
		public void setAdListener(AdListener listener) {
			Interstitial.listener = listener;
		}

		@Implementation
		public void loadAd(AdRequest request) {
			loads++;
		}
	}

	// setup runs create, start, post-create, resume and visible, so the screen is fully shown and
	// laid out.
	static HomeScreen home() {
		return Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	// Takes and consumes the last intent started from 'from', checks its target and builds that
	// screen from it. Idling the main looper afterwards lets posted work run before the test
	// looks, such as the stub banner's failed load.
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static <T extends Activity> T tap(Activity from, int tile, Class<T> screen) {
		from.findViewById(tile).performClick();
		return next(from, screen);
	}

	// The child index equals the position only while the grid is scrolled to its top, so only
	// cells already laid out can be tapped this way.
	static <T extends Activity> T tapCell(Activity from, int position, Class<T> screen) {
		AdapterView<?> grid = (AdapterView<?>) from.findViewById(R.id.index_grid);
		grid.performItemClick(grid.getChildAt(position), position, 0);
		return next(from, screen);
	}

	// Both key events are sent because Activity acts on the back key when it is released, after
	// tracking the press.
	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static int imageId(View view, int id) {
		// Reports the resource the drawable was created from, so star and header checks compare
		// resource ids rather than pixels.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Centre pixel of a drawable resource. */
	static int color(int drawableId) {
		Bitmap image = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId);
		return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
	}

	/** Centre pixel of what a grid cell shows: the placeholder, or the image loaded over it. */
	static int shownColor(View cell) {
		Drawable shown = ((ImageView) cell.findViewById(R.id.grid_img)).getDrawable();
		// During a cross-fade the view holds a TransitionDrawable, and layer 1 is the image it
		// fades to.
		if (shown instanceof TransitionDrawable) {
			shown = ((TransitionDrawable) shown).getDrawable(1);
		}
		// A fixed 64x64 target gives a pixel at (32, 32) even for drawables with no intrinsic
		// size.
		Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		shown.setBounds(0, 0, 64, 64);
		shown.draw(new Canvas(image));
		return image.getPixel(32, 32);
	}

	/** Waits for the image-loading library to put a grid cell's image over its placeholder. */
	static View loaded(View cell) {
		ImageView image = (ImageView) cell.findViewById(R.id.grid_img);
		long end = System.currentTimeMillis() + 5000;
		// The loop treats a BitmapDrawable as the placeholder and runs main-looper work until
		// something else, such as the cross-fade, is shown. After 5 s it gives up and returns the
		// cell as it is, and the colour check then fails.
		while (image.getDrawable() instanceof BitmapDrawable && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		return cell;
	}

	/** Row of a shortcut list, after its header. */
	static View row(Activity screen, int row) {
		// Adds 1 to skip the header child, so row(screen, -1) gives the header itself.
		return ((ViewGroup) screen.findViewById(R.id.desc_list)).getChildAt(row + 1);
	}

	static void tapStar(Activity screen, int row) {
		row(screen, row).findViewById(R.id.img_star).performClick();
	}

	// Returns a resizable ArrayList rather than the fixed-size Arrays.asList view; calling it with
	// no values gives an empty list.
	public static ArrayList<Integer> list(Integer... values) {
		return new ArrayList<Integer>(Arrays.asList(values));
	}

	/** Sets the mobile network, the only one connected by default. */
	static void mobile(NetworkInfo.State state) {
		// Network type 0 is ConnectivityManager.TYPE_MOBILE.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm.getNetworkInfo(0)).setConnectionStatus(state);
	}

	// The category is added first because saving favorites for a category that was never added
	// writes nothing, as FavoriteRulesTest shows.
	public static void save(String category, Integer... favorites) throws Exception {
		FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());
		store.addCategory(category);
		store.saveFavorites(category, list(favorites));
	}

	@Test
	public void homeScreenShowsFourTilesWithWords() {
		HomeScreen home = home();
		int[] tiles = { R.id.home_ll_short, R.id.home_ll_fav, R.id.home_ll_rate, R.id.home_ll_moreapp };
		String[] words = { "Shortcuts", "Favorites", "Rate", "More Apps" };
		for (int i = 0; i < tiles.length; i++) {
			// Each tile's first child is its label.
			ViewGroup tile = (ViewGroup) home.findViewById(tiles[i]);
			assertEquals(View.VISIBLE, tile.getVisibility());
			assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void shortcutsTileOpensCategoryGrid() {
		IndexScreen grid = tap(home(), R.id.home_ll_short, IndexScreen.class);
		String[] names = grid.getResources().getStringArray(R.array.categorys);
		AdapterView<?> cells = (AdapterView<?>) grid.findViewById(R.id.index_grid);
		assertEquals(grid.getString(R.string.shortcuts), text(grid.getWindow().getDecorView(), R.id.txt_title));
		assertEquals(41, names.length);
		assertEquals(names.length, cells.getCount());
		assertEquals("Mac OS", text(cells.getChildAt(1), R.id.griad_txt));
		// Ties grid position to the image table: cell 1's loaded picture must match
		// Constants.imageIds[1].
		assertEquals(color(Constants.imageIds[1]), shownColor(loaded(cells.getChildAt(1))));
	}

	@Test
	public void categoryTappedShowsItsShortcutsAndSavedStars() throws Exception {
		// Windows is seeded with favorite 1, so row 1 must open starred and row 0 unstarred.
		save("Windows", 1);
		IndexScreen grid = tap(home(), R.id.home_ll_short, IndexScreen.class);
		// Grid position 2 is Windows, whose rows come from the windows_keys and windows_desc
		// arrays.
		DescScreen desc = tapCell(grid, 2, DescScreen.class);
		String[] keys = desc.getResources().getStringArray(R.array.windows_keys);
		String[] descs = desc.getResources().getStringArray(R.array.windows_desc);
		assertEquals("Windows", text(desc.getWindow().getDecorView(), R.id.txt_title));
		assertEquals(Constants.imageIds[2], imageId(desc.getWindow().getDecorView(), R.id.desc_img_title));
		assertEquals("Keys", text(row(desc, -1), R.id.title_txt_keys));
		// The count is one more than the number of keys because the header is an item of the list.
		assertEquals(keys.length + 1, ((AdapterView<?>) desc.findViewById(R.id.desc_list)).getCount());
		assertEquals(keys[0], text(row(desc, 0), R.id.txt_key));
		assertEquals(descs[0], text(row(desc, 0), R.id.txt_desc));
		assertEquals(R.drawable.star0, imageId(row(desc, 0), R.id.img_star));
		assertEquals(R.drawable.star1, imageId(row(desc, 1), R.id.img_star));
	}

	@Test
	public void starTogglesFavoriteAndBackSavesOrRemovesIt() {
		DescScreen desc = tapCell(tap(home(), R.id.home_ll_short, IndexScreen.class), 1, DescScreen.class);
		// The star changes its icon and shows a toast at once; the store is checked only after
		// back.
		tapStar(desc, 2);
		assertEquals(R.drawable.star1, imageId(row(desc, 2), R.id.img_star));
		assertEquals("Favorite has been set", ShadowToast.getTextOfLatestToast());
		back(desc);
		IndexScreen grid = next(desc, IndexScreen.class);
		// Back from a category opens a new IndexScreen with 'from' set to 'all', the full category
		// grid.
		assertEquals("all", grid.getIntent().getStringExtra("from"));
		FavoriteStore store = new FavoriteStore(grid);
		assertEquals(Arrays.asList("Mac OS"), store.getCategories());
		assertEquals(list(2), store.getFavorites("Mac OS"));

		// The same cell now opens with row 2 starred, so tapping it removes the favorite, and
		// after back no category is stored at all.
		desc = tapCell(grid, 1, DescScreen.class);
		tapStar(desc, 2);
		assertEquals(R.drawable.star0, imageId(row(desc, 2), R.id.img_star));
		assertEquals("Favorite has been Removed", ShadowToast.getTextOfLatestToast());
		back(desc);
		next(desc, IndexScreen.class);
		assertTrue(new FavoriteStore(grid).getCategories().isEmpty());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void favoritesTileToastsWhenEmptyAndShowsWhatANewStartFinds() throws Exception {
		HomeScreen home = home();
		home.findViewById(R.id.home_ll_fav).performClick();
		assertEquals("You don't have any favorite", ShadowToast.getTextOfLatestToast());
		// With no favorites the tile only shows a toast; a null next intent shows that no screen
		// was started.
		assertNull(shadowOf(home).getNextStartedActivity());

		// Cell 3 is MS Excel; starring its row 0 and going back saves it. A new HomeScreen is
		// built, so the favorites grid reads the stored data afresh.
		DescScreen excel = tapCell(tap(home, R.id.home_ll_short, IndexScreen.class), 3, DescScreen.class);
		tapStar(excel, 0);
		back(excel);
		IndexScreen favorites = tap(home(), R.id.home_ll_fav, IndexScreen.class);
		AdapterView<?> cells = (AdapterView<?>) favorites.findViewById(R.id.index_grid);
		assertEquals(favorites.getString(R.string.fav), text(favorites.getWindow().getDecorView(), R.id.txt_title));
		assertEquals(1, cells.getCount());
		assertEquals("MS Excel", text(cells.getChildAt(0), R.id.griad_txt));
		assertEquals(color(Constants.imageIds[3]), shownColor(loaded(cells.getChildAt(0))));
	}

	// The position counts among stored categories in the order they were saved, not in the full
	// category list.
	static DescFavorite openFavorite(int position) {
		return tapCell(tap(home(), R.id.home_ll_fav, IndexScreen.class), position, DescFavorite.class);
	}

	@Test
	public void favoriteCategoryShowsItsStarredShortcutsThatToggle() throws Exception {
		// The favorites grid lists Chrome, then Windows, so position 1 opens Windows showing only
		// its rows 0 and 3.
		save("Chrome", 1);
		save("Windows", 0, 3);
		DescFavorite desc = openFavorite(1);
		String[] keys = desc.getResources().getStringArray(R.array.windows_keys);
		assertEquals("Windows", text(desc.getWindow().getDecorView(), R.id.txt_title));
		assertEquals(Constants.imageIds[2], imageId(desc.getWindow().getDecorView(), R.id.desc_img_title));
		// Three items: the header plus the two starred shortcuts.
		assertEquals(3, ((AdapterView<?>) desc.findViewById(R.id.desc_list)).getCount());
		assertEquals(keys[3], text(row(desc, 1), R.id.txt_key));
		assertEquals(R.drawable.star1, imageId(row(desc, 0), R.id.img_star));
		assertEquals(R.drawable.star1, imageId(row(desc, 1), R.id.img_star));
		// Unstarring keeps the row on screen with an empty star. The adapter item at position 2,
		// which is that row counted after the header, is built afresh and also shows star0, so the
		// state is held by the adapter and not only by the view.
		tapStar(desc, 1);
		assertEquals(R.drawable.star0, imageId(row(desc, 1), R.id.img_star));
		assertEquals("Favorite has been Removed", ShadowToast.getTextOfLatestToast());
		AdapterView<?> list = (AdapterView<?>) desc.findViewById(R.id.desc_list);
		assertEquals(R.drawable.star0, imageId(list.getAdapter().getView(2, null, list), R.id.img_star));
		tapStar(desc, 1);
		assertEquals(R.drawable.star1, imageId(row(desc, 1), R.id.img_star));
		assertEquals("Favorite has been set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnFavoriteSavesWhatIsStarredThenGoesToGridOrHome() throws Exception {
		save("Windows", 0, 3);
		DescFavorite desc = openFavorite(0);
		tapStar(desc, 0);
		back(desc);
		// Unstarring index 0 leaves [3] saved; because a favorite remains, back returns to the
		// favorites grid with 'from' set to 'fav'.
		assertEquals("fav", next(desc, IndexScreen.class).getIntent().getStringExtra("from"));
		assertEquals(list(3), new FavoriteStore(desc).getFavorites("Windows"));

		// Removing the last favorite empties the store, so back goes to HomeScreen instead.
		desc = openFavorite(0);
		tapStar(desc, 0);
		back(desc);
		next(desc, HomeScreen.class);
		assertTrue(new FavoriteStore(desc).getCategories().isEmpty());
	}

	@Test
	public void backOnGridOpensNewHomeScreen() {
		IndexScreen grid = tap(home(), R.id.home_ll_short, IndexScreen.class);
		// Back on the grid starts a new HomeScreen and finishes the grid.
		back(grid);
		next(grid, HomeScreen.class);
		assertTrue(grid.isFinishing());
	}

	@Test
	public void rateAndMoreAppsOpenStoreOnlineAndToastOffline() {
		HomeScreen home = home();
		// Online, Rate opens the store page for the app's package; for More Apps only the action
		// and the market scheme are checked.
		home.findViewById(R.id.home_ll_rate).performClick();
		assertEquals("market://details?id=com.example.shortcutkeys",
				shadowOf(home).getNextStartedActivity().getDataString());
		home.findViewById(R.id.home_ll_moreapp).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());

		// Offline, both tiles show a toast and start nothing.
		mobile(NetworkInfo.State.DISCONNECTED);
		for (int tile : new int[] { R.id.home_ll_rate, R.id.home_ll_moreapp }) {
			home.findViewById(tile).performClick();
			assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void textViewsUseTheAssetFontInBold() {
		TextView word = (TextView) ((ViewGroup) home().findViewById(R.id.home_ll_short)).getChildAt(0);
		assertTrue(word instanceof EnglishTextView);
		assertEquals(Typeface.BOLD, word.getTypeface().getStyle());
		// Robolectric's typeface shadow keeps the family name a typeface was loaded from, which
		// here is the asset font.
		assertEquals("DroidSerif-Regular.ttf",
				shadowOf(word.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void bannerHiddenDividerAtBottomPauseAndResumeOnlyOnline() {
		HomeScreen home = home();
		home.findViewById(R.id.home_ll_short).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The intent is taken while online and the network is cut afterwards, so only the grid's
		// own setup sees the offline state.
		mobile(NetworkInfo.State.DISCONNECTED);
		CountingAdView.calls = 0;
		ActivityController<IndexScreen> offlineGrid = Robolectric.buildActivity(IndexScreen.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		IndexScreen grid = offlineGrid.get();
		assertEquals(View.GONE, grid.findViewById(R.id.adsbar).getVisibility());
		RelativeLayout.LayoutParams divider = (RelativeLayout.LayoutParams) grid
				.findViewById(R.id.ll_divider_bottom).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, divider.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// Offline, exactly one banner call is counted across setup, pause, resume and destroy;
		// online, every step reaches the banner: setup's resume, then pause, resume and destroy
		// make 4.
		offlineGrid.pause().resume().destroy();
		assertEquals(1, CountingAdView.calls);

		mobile(NetworkInfo.State.CONNECTED);
		CountingAdView.calls = 0;
		Robolectric.buildActivity(IndexScreen.class, intent).setup().pause().resume().destroy();
		assertEquals(4, CountingAdView.calls);

		// Across one DescScreen's setup and destroy, the interstitial receives a listener and
		// loadAd is called 4 times.
		Interstitial.loads = 0;
		Robolectric.buildActivity(DescScreen.class).setup().destroy();
		assertNotNull(Interstitial.listener);
		assertEquals(4, Interstitial.loads);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void gridImageShowsPlaceholderThenItsImage() {
		IndexScreen grid = tap(home(), R.id.home_ll_short, IndexScreen.class);
		// Clearing the memory cache forces a fresh load, so the placeholder is shown first.
		Glide.get(grid).clearMemory();
		AdapterView<?> cells = (AdapterView<?>) grid.findViewById(R.id.index_grid);
		// getView builds cell 40, the last one, on its own, so it does not need to be a laid-out
		// child.
		View cell = cells.getAdapter().getView(40, null, cells);
		assertEquals(color(R.drawable.img_color), shownColor(cell));
		assertEquals(color(Constants.imageIds[40]), shownColor(loaded(cell)));
	}
}
