/*
 * qz5 subclass that slides a view left. a returns measured width plus left margin, for example 200
 * + 16 = 216. b returns 2. c animates translationX to minus the given distance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideTransitionHelper extends qz5 {
    @Override
    public final <V extends View> int a(V view, ViewGroup.MarginLayoutParams margin) {
        return view.getMeasuredWidth() + margin.leftMargin;
    }

    @Override
    public final int b() {
        return 2;
    }

    @Override
    public final ViewPropertyAnimator c(int scrollDistance, View view) {
        return view.animate().translationX(-scrollDistance);
    }
}
