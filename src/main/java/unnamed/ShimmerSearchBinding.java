/*
 * Holds direct references to the search input, results list, empty-state text and loading shimmer,
 * so code can reach them without looking views up. The constructor also receives a root layout and
 * an image button, but does not store them.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ShimmerSearchBinding implements ViewBinding2 {
    public final TextView emptyText;
    public final RecyclerView resultsList;
    public final TextInputEditText searchInput;
    public final ShimmerFrameLayout loadingShimmer;

    public ShimmerSearchBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, ImageButton imageButton,
                                TextInputEditText textInputEditText, ShimmerFrameLayout shimmerFrameLayout) {
        emptyText = textView;
        resultsList = recyclerView;
        searchInput = textInputEditText;
        loadingShimmer = shimmerFrameLayout;

    }
}
