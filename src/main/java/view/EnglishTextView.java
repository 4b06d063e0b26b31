/*
 * A TextView whose three constructors each end by applying a typeface from FontLoader in bold and
 * turning off extra font padding.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.FontLoader;

public class EnglishTextView extends TextView {
    public EnglishTextView(Context context) {
        super(context);
        applyFont();
    }

    public EnglishTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public EnglishTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Public, so it can run again after construction; each call reloads the typeface from the
     * view's context.
     */
    public void applyFont() {
        Typeface typeface = FontLoader.loadTypeface(getContext());
        // If the loaded typeface has no bold face, TextView draws a synthetic bold instead.
        setTypeface(typeface, Typeface.BOLD);

        // Removes the font's default padding above and below the text.
        setIncludeFontPadding(false);
    }
}
