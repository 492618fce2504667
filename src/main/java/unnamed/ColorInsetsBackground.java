/*
 * Keeps a ColorDrawable as the background of a system-bar insets area and, when the color changes,
 * stores the drawable in the attribute holder b and passes it to the callback's view if a callback
 * is attached.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class ColorInsetsBackground extends androidx.core.view.insets.a {

    public final ColorDrawable background;
    public int currentColor;
    public boolean fixedColor;

    @Override
    public void a(int navigationBarColor) {
        // Updates run only while fixedColor is false, and the constructor sets it to true; an
        // unchanged color also skips the update.
        if (!fixedColor && currentColor != navigationBarColor) {
            currentColor = navigationBarColor;
            background.setColor(navigationBarColor);
            androidx.core.view.insets.a.a_2 attributes = b;
            attributes.e = background;
            androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
            if (callback != null) {
                ((androidx.core.view.insets.b) callback).b.setBackground(background);
            }
        }
    }

    public ColorInsetsBackground(int systemBar, int consumedSide) {
        super(systemBar);
        background = new ColorDrawable();
        currentColor = 0;
        fixedColor = true;

        // A consumedSide of 0 leaves the drawable without a color and currentColor at 0; any other
        // value is applied at once, in the same way as a.
        if (consumedSide != 0) {
            currentColor = consumedSide;
            background.setColor(consumedSide);
            androidx.core.view.insets.a.a_2 attributes = b;
            attributes.e = background;
            androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
            if (callback != null) {
                ((androidx.core.view.insets.b) callback).b.setBackground(background);
            }
        }
    }
}
