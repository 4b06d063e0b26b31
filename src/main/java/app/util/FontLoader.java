/*
 * Loads the bundled DroidSerif-Regular.ttf from assets and returns null if creating the typeface
 * throws, so callers must handle null.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

	public static Typeface loadTypeface(Context context) {
		Typeface fontType = null;
		try {
			fontType = Typeface.createFromAsset(context.getAssets(),
					"DroidSerif-Regular.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fontType;
	}
}
