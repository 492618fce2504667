/*
 * Holds a constraint-layout root and its title text view as a view binding; both references are
 * set once in the constructor.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements ViewBinding2 {
    public final ConstraintLayout root;
    public final TextView title;

    public CardBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }
}
