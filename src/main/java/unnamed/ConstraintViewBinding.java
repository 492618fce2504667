/*
 * Holds a constraint-layout root and one TextView label, and exposes the root through
 * ViewBinding.getRoot for code that attaches the layout.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView label;

    public ConstraintViewBinding(ConstraintLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
