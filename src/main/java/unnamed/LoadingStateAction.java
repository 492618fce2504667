/*
 * Boolean visibility callback for a FeedViewBinder, with a mode byte that selects what it toggles.
 * Mode 0 swaps the list and the shimmer placeholder so that only one of them is visible. Any other
 * mode shows or hides the container of the root layout holder.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;

public final class LoadingStateAction implements g55 {
    public final byte mode;
    public final FeedViewBinder owner;

    public LoadingStateAction(FeedViewBinder feedViewBinder, byte b) {
        this.mode = b;
        this.owner = feedViewBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit;
        // i starts at 8, View.GONE, and becomes 0, View.VISIBLE, only when visible is true.
        int i = 8;
        // Unboxing happens before the switch, so every mode needs a non-null Boolean.
        boolean visible = ((Boolean) obj).booleanValue();
        switch (this.mode) {
            case 0:
                // On show, the list is hidden before the shimmer appears; on hide, the shimmer
                // goes first and then the list returns.
                if (visible) {
                    ((RecyclerView) this.owner.binding.listView).setVisibility(View.GONE);
                    ((ShimmerFrameLayout) ((ShimmerBinding) this.owner.binding.shimmerContainer).shimmerLayout).setVisibility(View.VISIBLE);
                } else {
                    ((ShimmerFrameLayout) ((ShimmerBinding) this.owner.binding.shimmerContainer).shimmerLayout).setVisibility(View.GONE);
                    ((RecyclerView) this.owner.binding.listView).setVisibility(View.VISIBLE);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                ContentViewBinding contentViewBinding = this.owner.binding;
                LayoutHolder2 layoutHolder2 = (LayoutHolder2) contentViewBinding.rootView;
                if (visible) {
                    i = 0;
                }
                layoutHolder2.container.setVisibility(i);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
