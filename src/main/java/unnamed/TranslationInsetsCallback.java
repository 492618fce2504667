/*
 * Keeps a view visually in place when an inset animation moves it, then eases it to its new spot.
 * onPrepare records the view's screen Y before the layout changes, and onStart measures the new Y
 * and translates the view back by the difference. onProgress shrinks that translation as the
 * animation advances, and onEnd clears it.
 */
package unnamed;

import android.view.View;

import java.util.List;
import androidx.core.view.WindowInsetsCompat;

public final class TranslationInsetsCallback extends WindowInsetsAnimation2.WindowInsetsAnimationCallback {
	public final View view;
	public final int[] coordinates;
	public int translationOffset;
	public int startY;

	public TranslationInsetsCallback(View view) {
		super(0);
		this.view = view;
		coordinates = new int[2];
	}

	@Override
	public final void onEnd(WindowInsetsAnimation2 animation) {
		view.setTranslationY(0.0f);
	}

	@Override
	public final void onPrepare(WindowInsetsAnimation2 animation) {
		this.view.getLocationOnScreen(coordinates);
		// This must run before onStart, which measures against this earlier Y.
		this.startY = coordinates[1];
	}

	@Override
	public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimation2> runningAnimations) {
		for (WindowInsetsAnimation2 windowInsetsAnimationCompat : runningAnimations) {
			// Only the first running animation with bit 8 set in its type mask drives the
			// translation.
			if ((windowInsetsAnimationCompat.impl.getTypeMask() & 8) != 0) {
				float translation = MotionUtils.lerpInt(windowInsetsAnimationCompat.impl.getInterpolatedFraction(), this.translationOffset, 0);
				view.setTranslationY(translation);
				break;
			}
		}
		return insets;
	}

	@Override
	public final WindowInsetsAnimation2.Bounds onStart(WindowInsetsAnimation2 animation, WindowInsetsAnimation2.Bounds bounds) {
		this.view.getLocationOnScreen(coordinates);
		int currentY = coordinates[1];
		// For example, a start Y of 1200 and a current Y of 900 give an offset of 300, so the view
		// first draws 300 pixels lower, where it was.
		this.translationOffset = startY - currentY;
		view.setTranslationY(translationOffset);
		return bounds;
	}
}
