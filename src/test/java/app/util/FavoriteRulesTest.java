/*
 * Pins the favorites format at file level. The category file and the favorites file are lists
 * matched by position: removing a category drops its entry from both, and removing the last one
 * deletes both files. It also checks that FileStorage deletes a file when given blank content, and
 * that FavoriteShortcutAdapter keeps unstarred rows on screen.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static privaza.computershortcutkeys.AppJobsTest.list;
import static privaza.computershortcutkeys.AppJobsTest.save;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.adapter.FavoriteShortcutAdapter;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import privaza.computershortcutkeys.R;

/**
 * The rules that favorites rest on: the store's files, FileStorage and the 999 marks.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRulesTest {
	/**
	 * Robolectric gives each test a fresh application and files directory, so files written by one
	 * test do not reach the next.
	 */
	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void categoriesAndFavoritesStayAlignedAndApart() throws Exception {
		// Windows gets [1,3] and Chrome [0], then Windows is saved again as [2], which replaces
		// its favorites rather than adding to them. Unix was never added as a category, so saving
		// favorites for it leaves both files unchanged.
		save("Windows", 1, 3);
		save("Chrome", 0);
		save("Windows", 2);
		new FavoriteStore(context).saveFavorites("Unix", list(4));
		assertEquals("Windows-Chrome-", FileStorage.readFile(context, Constants.categoryFileName));
		// Each favorite index ends with '-' and each category's block ends with '@', in
		// category-file order: Windows gives '2-@' and Chrome gives '0-@'.
		assertEquals("2-@0-@", FileStorage.readFile(context, Constants.favoriteFileName));
		assertEquals(list(0), new FavoriteStore(context).getFavorites("Chrome"));

		// Removing the first category must move Chrome's favorites to position 0 along with it;
		// the fresh store rereads the files to prove this.
		new FavoriteStore(context).removeCategory("Windows");
		FavoriteStore store = new FavoriteStore(context);
		assertEquals(Arrays.asList("Chrome"), store.getCategories());
		assertEquals(list(0), store.getFavorites("Chrome"));
		// A category that is not stored yields an empty list, not null.
		assertEquals(list(), new FavoriteStore(context).getFavorites("Windows"));

		store.removeCategory("Chrome");
		// Once no category is left both files are gone, so readFile returns null.
		assertNull(FileStorage.readFile(context, Constants.categoryFileName));
		assertNull(FileStorage.readFile(context, Constants.favoriteFileName));
	}

	@Test
	public void categoriesWithoutOrWithEmptyFavoritesKeepTheirPlace() throws Exception {
		FavoriteStore store = new FavoriteStore(context);
		// Categories added with no favorites still hold a slot; without it, Chrome's save would
		// land in Windows's position.
		store.addCategory("Windows");
		store.addCategory("Chrome");
		store.addCategory("Unix");
		assertEquals(list(), store.getFavorites("Windows"));
		store.saveFavorites("Chrome", list(2));
		assertEquals(list(2), new FavoriteStore(context).getFavorites("Chrome"));
		assertEquals(list(), new FavoriteStore(context).getFavorites("Windows"));

		store.removeCategory("Unix");
		assertEquals("Windows-Chrome-", FileStorage.readFile(context, Constants.categoryFileName));
	}

	@Test
	public void emptyOrBlankDataDeletesTheFile() throws Exception {
		File file = new File(context.getFilesDir(), "data");
		// The empty string and whitespace alone both count as empty content.
		for (String empty : new String[] { "", "  " }) {
			FileStorage.writeFile(context, "data", "1-");
			assertTrue(file.exists());
			FileStorage.writeFile(context, "data", empty);
			assertFalse(file.exists());
		}
	}

	@Test
	public void unstarredRowsKeepTheirPlaceUntilTheListIsTaken() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FavoriteShortcutAdapter adapter = new FavoriteShortcutAdapter(activity, 0, list(4, 1));
		FrameLayout parent = new FrameLayout(activity);
		View first = adapter.getView(0, null, parent).findViewById(R.id.img_star);
		View second = adapter.getView(1, null, parent).findViewById(R.id.img_star);
		// Row 0 goes off, row 1 goes off, then row 0 comes back on. The count stays 2 because
		// unstarred rows are left out only of what getFavorites returns, which leaves [4].
		first.performClick();
		second.performClick();
		first.performClick();
		assertEquals(2, adapter.getCount());
		assertEquals(list(4), adapter.getFavorites());
	}
}
