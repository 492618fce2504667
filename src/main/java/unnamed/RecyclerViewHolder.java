/*
 * A binding that keeps only the given RecyclerView; the ViewGroup argument is not stored.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder implements LayoutBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(ViewGroup viewGroup, RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }
}
