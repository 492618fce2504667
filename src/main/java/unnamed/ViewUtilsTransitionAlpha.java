/*
 * A ViewUtilsBase in which each method calls the View method of the same name directly, adding no
 * checks or fallbacks of its own.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsTransitionAlpha extends ViewUtilsBase {
    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        // The platform call rewrites the passed Matrix in place rather than returning a new one,
        // and the same holds for transformMatrixToLocal.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
    public final void setTransitionVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }
}
