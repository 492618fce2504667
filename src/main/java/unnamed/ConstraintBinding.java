/*
 * Holds a constraint layout and its text view as a view binding; both constructors set the same
 * two fields, and the three-argument constructor ignores its first argument.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding implements ViewBinding2 {
    public final ConstraintLayout layout;

    public final TextView textView;
    public ConstraintBinding(ConstraintLayout rootView, ConstraintLayout root, TextView text) {
        layout=root;
        textView=text;
    }
    public ConstraintBinding(ConstraintLayout root, TextView text) {
        layout=root;
        textView=text;
    }
}
