/*
 * Keeps a view drawn at its old position when an insets animation changes the layout, then eases
 * that offset away. onPrepare records the view's screen Y before the change, onStart reads it
 * afterwards and translates the view back by the difference, onProgress adjusts that translation
 * by the interpolated fraction of the first animation whose type mask has bit 8, and onEnd clears
 * it.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class TranslateInsetsCallback extends InsetsAnimation.Callback {
    public int startY;
    public int translationY;
    public final View view;
    public final int[] screenLocation = new int[2];

    public TranslateInsetsCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        View view = this.view;
        int[] screenLocation = this.screenLocation;
        view.getLocationOnScreen(screenLocation);
        this.startY = screenLocation[1];
    }

    @Override
    public final WindowInsetsWrapper onProgress(WindowInsetsWrapper insets, List<InsetsAnimation> list) {
        // Follows the first running animation whose type mask contains 8
        Iterator<InsetsAnimation> iterator = list.iterator();
        while (iterator.hasNext()) {
            InsetsAnimation animation = iterator.next();
            if ((animation.impl.getTypeMask() & 8) != 0) {
                int currentTranslation = this.translationY;
                float imeOffsetFraction = animation.impl.getInterpolatedFraction();
                int offset = 0;
                // Each frame starts from the translationY stored in onStart, not the view's
                // current translation, and 0 is the target offset.
                float newTranslation = Interpolation.lerp(imeOffsetFraction, currentTranslation, offset);
                this.view.setTranslationY(newTranslation);
                break;
            }
        }
        return insets;
    }

    @Override
    public final InsetsAnimation.Bounds onStart(InsetsAnimation animation, InsetsAnimation.Bounds bounds) {
        View view = this.view;
        int[] screenLocation = this.screenLocation;
        view.getLocationOnScreen(screenLocation);
        int currentY = screenLocation[1];
        // startY must come from onPrepare; if the view moved from 1500 to 1100 on screen,
        // translationY becomes 400 so it is still drawn where it was.
        int yTranslation = this.startY - currentY;
        this.translationY = yTranslation;
        view.setTranslationY(yTranslation);
        return bounds;
    }
}
