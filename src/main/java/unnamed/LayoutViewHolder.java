/*
 * View binding for a ConstraintLayout root holding one RecyclerView. getRoot returns the layout
 * passed to the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView recycler;

    public LayoutViewHolder(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recycler = recyclerView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

}
