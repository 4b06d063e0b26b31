/*
 * Builds HomeScreen through the full Robolectric lifecycle, prints the text of every shown
 * TextView by walking the view tree depth first, and draws the decor view into a PNG file. Native
 * graphics mode makes the drawing produce real pixels.
 */
package privaza.computershortcutkeys;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does and prints what HomeScreen shows; saves the screen to
 * target/home_screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		View root = home.getWindow().getDecorView();
		System.out.println("HomeScreen shows:");
		print(root);
		// setup has laid out the window, which matters because createBitmap rejects a zero width
		// or height.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(screen));
		// The path is relative to the working directory, and the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/home_screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/home_screen.png");
	}

	private static void print(View view) {
		// isShown also checks the visibility of ancestors, so text inside hidden groups is not
		// printed, though the walk still goes into those groups.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
