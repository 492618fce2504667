/*
 * Shows or hides views in a HomeViewHolder's binding according to a Boolean loading flag, with
 * kind selecting the target. Kind 0 switches between the shimmer placeholder and the list, and any
 * other kind shows or hides the LinearLayout inside the container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;

public final class ShimmerVisibilityAction implements mg5 {
    public final byte kind;
    public final HomeViewHolder host;

    public ShimmerVisibilityAction(HomeViewHolder homeViewHolder, byte kind) {
        this.kind = kind;
        this.host = homeViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        HomeViewHolder homeViewHolder = this.host;
        // Unboxing throws NullPointerException if the argument is null, whatever the kind.
        boolean loading = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                // The list and the shimmer are never visible together: loading hides the list and
                // shows the shimmer, and not loading does the reverse.
                if (loading) {
                    homeViewHolder.binding.getClass();
                    ((RecyclerView) homeViewHolder.binding.list).setVisibility(View.GONE);
                    homeViewHolder.binding.getClass();
                    ((ShimmerFrameLayout) ((TaggedPayload) homeViewHolder.binding.shimmer).first).setVisibility(View.VISIBLE);
                } else {
                    homeViewHolder.binding.getClass();
                    ((ShimmerFrameLayout) ((TaggedPayload) homeViewHolder.binding.shimmer).first).setVisibility(View.GONE);
                    homeViewHolder.binding.getClass();
                    ((RecyclerView) homeViewHolder.binding.list).setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            default:
                homeViewHolder.binding.getClass();
                ((LinearLayout) ((VariantBox) homeViewHolder.binding.container).payload).setVisibility(loading ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
