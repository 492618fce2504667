/*
 * Single-argument callback bound to a PagedListFragment, with the constructor byte choosing the
 * job. A byte of 0 sends the received page index to the view model as PageSelected. A byte of 1
 * switches between the content views and a shimmer placeholder according to a loading flag. Any
 * other byte submits the received list to the fragment's adapter, and every case returns Unit.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import kotlin.Unit;

public final class FragmentStateConsumer implements OneArgFunction {
    public final byte byte1;
    public final PagedListFragment obj1;

    public FragmentStateConsumer(PagedListFragment fragment, byte type) {
        byte1 = type;
        obj1 = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = byte1;
        PagedListFragment targetFragment = obj1;

        switch (b) {
            case 0:
                // The value must be a non-null Integer; unboxing null throws NullPointerException.
                int pageIdx = ((Integer) value).intValue();
                targetFragment.getViewModel().onAction(new PagedListContract.Action.PageSelected(pageIdx));
                return Unit.INSTANCE;

            case 1:
                boolean loading = ((Boolean) value).booleanValue();
                ContentBinding contentBinding = targetFragment.contentBinding;
                // While loading, the constraint layout and the recycler are hidden with INVISIBLE,
                // which keeps their space in the layout, and the shimmer is shown before b() is
                // called on it.
                if (loading) {
                    contentBinding.getClass();
                    ((ConstraintLayout) ((ViewBindings) contentBinding.contentBindings).slotTable).setVisibility(View.INVISIBLE);
                    ((RecyclerView) contentBinding.recycler).setVisibility(View.INVISIBLE);
                    ShimmerFrameLayout shimmerLayout = ((ShimmerPlaceholderBinding) contentBinding.shimmerBindings).shimmerLayout;
                    shimmerLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.b();
                } else {
                    // Once loaded, the recycler reappears and c() is called on the shimmer before
                    // it is hidden; this branch does not touch the constraint layout's visibility.
                    contentBinding.getClass();
                    ((RecyclerView) contentBinding.recycler).setVisibility(View.VISIBLE);
                    ShimmerFrameLayout shimmerLayout2 = ((ShimmerPlaceholderBinding) contentBinding.shimmerBindings).shimmerLayout;
                    shimmerLayout2.c();
                    shimmerLayout2.setVisibility(View.INVISIBLE);
                }
                return Unit.INSTANCE;

            default:
                List itemsList = (List) value;
                // A null list is skipped, so the adapter keeps its current items; a non-null value
                // that is not a List has already failed the cast with ClassCastException.
                if (itemsList != null) {
                    targetFragment.adapter.submitList(itemsList);
                }
                return Unit.INSTANCE;
        }
    }
}
