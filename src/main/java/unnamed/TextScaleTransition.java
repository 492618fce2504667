/*
 * Transition that records a text view's horizontal scale before and after a scene change and, when
 * the two differ, animates between them. Both capture methods store the value under one key, and
 * createAnimator reads it back from each snapshot, attaching a TextScaleListener that drives both
 * axes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends ListenerRegistry2 {
    @Override
    public final void captureStartValues(TransitionSnapshot snapshot) {
        View view = snapshot.view;
        if (view instanceof TextView) {
            // Only scaleX is recorded; the listener later applies the same value to both axes.
            snapshot.values.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final void captureEndValues(TransitionSnapshot snapshot) {
        View view = snapshot.view;
        if (view instanceof TextView) {
            snapshot.values.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionSnapshot startSnapshot, TransitionSnapshot endSnapshot) {
        // Both snapshots must exist and hold TextViews; otherwise null is returned, meaning no
        // animation.
        if (startSnapshot != null && endSnapshot != null && startSnapshot.view instanceof TextView) {
            View endView = endSnapshot.view;
            if (endView instanceof TextView) {
                TextView textView = (TextView) endView;
                HashMap startValues = startSnapshot.values;
                HashMap endValues = endSnapshot.values;
                float f = 1.0f;
                float floatValue;
                // A missing entry falls back to 1.0, the unscaled size, on either side.
                if (startValues.get("android:textscale:scale") != null) {
                    floatValue = (Float) startValues.get("android:textscale:scale");
                } else {
                    floatValue = 1.0f;
                }
                if (endValues.get("android:textscale:scale") != null) {
                    f = (Float) endValues.get("android:textscale:scale");
                }
                // Equal scales need no animator; for example, start 1.0 and end 1.5 yield an
                // animation from 1.0 to 1.5.
                if (floatValue != f) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(floatValue, f);
                    ofFloat.addUpdateListener(new TextScaleListener(textView));
                    return ofFloat;
                }
            }
        }
        return null;
    }
}
