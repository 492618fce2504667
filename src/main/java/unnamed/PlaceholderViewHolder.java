/*
 * Holds a RecyclerView item view and adds nothing beyond the base ViewHolder class.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
