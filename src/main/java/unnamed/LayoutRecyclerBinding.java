package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the root layout, its recycler view and an adapter binding. It only stores them.
 */
public final class LayoutRecyclerBinding implements BindingRoot {
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final ListBinding adapter;

    public LayoutRecyclerBinding(ConstraintLayout layout, RecyclerView recyclerView, ListBinding adapter) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }
}
