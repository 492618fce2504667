/*
 * View binding whose root is a single LinearLayout, and getRoot returns that same container
 * instance on every call.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LayoutHolder2 implements androidx.viewbinding.ViewBinding {

    public final LinearLayout container;

    public LayoutHolder2(LinearLayout linearLayout) {
        this.container = linearLayout;
    }

    @Override
    public android.view.View getRoot() {
        return container;
    }

}
