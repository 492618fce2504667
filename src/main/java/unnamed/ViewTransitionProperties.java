/*
 * Implements the TransitionProperties operations by calling the matching View methods directly:
 * transition alpha and visibility, matrix conversion between view-local and global coordinates,
 * and frame bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionProperties extends TransitionProperties {
    @Override
    public final float getAlpha(View view) {
        // Transition alpha is kept apart from the View's ordinary alpha property.
        return view.getTransitionAlpha();
    }

    @Override
    public final void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setFrame(View view, int left, int top, int right, int bottom) {
        // All four bounds are set in one call.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setVisibilityState(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
