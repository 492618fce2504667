/*
 * Wraps a LinearLayout as the root of a view binding; either constructor keeps that layout as
 * rootView.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding implements ViewBinding2 {

    public final LinearLayout rootView;

    public ContainerBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public ContainerBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }
}
