package privaza.computershortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's jobs, each from HomeScreen as a user would use it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	@Test
	public void homeScreenShowsFourTilesWithWords() {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		int[] tiles = { R.id.home_ll_short, R.id.home_ll_fav, R.id.home_ll_rate, R.id.home_ll_moreapp };
		String[] words = { "Shortcuts", "Favorites", "Rate", "More Apps" };
		for (int i = 0; i < tiles.length; i++) {
			ViewGroup tile = (ViewGroup) home.findViewById(tiles[i]);
			assertEquals(View.VISIBLE, tile.getVisibility());
			assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
		}
	}
}
