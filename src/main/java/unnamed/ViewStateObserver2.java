/*
 * Applies CollectionsFragment state to its views, with kind choosing the target: 0 submits a list
 * to the adapter, 1 shows or hides the loading overlay, 2 drives the swipe-refresh spinner, and
 * any other value toggles the shimmer placeholder. Each case casts its argument to the type it
 * expects, so a kind paired with the wrong value type throws ClassCastException. Every case
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewStateObserver2 implements Function1 {
    // Selects which of the fragment's state callbacks this instance handles.
    public final byte kind;
    public final CollectionsFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                this.fragment.adapter.submitList(list);
                return Unit.INSTANCE;
            case 1:
                booleanValue = ((Boolean) obj).booleanValue();
                PlansBinding plansBinding = this.fragment.binding;
                if (booleanValue) {
                    // getClass throws for a null binding before the loading root is touched.
                    plansBinding.getClass();
                    ((LoadingViewBinding) plansBinding.loadingBinding).root.setVisibility(View.VISIBLE);
                } else {
                    plansBinding.getClass();
                    ((LoadingViewBinding) plansBinding.loadingBinding).root.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 2:
                booleanValue = ((Boolean) obj).booleanValue();
                PlansBinding plansBinding2 = this.fragment.binding;
                plansBinding2.getClass();
                ((SwipeRefreshLayout) plansBinding2.swipeRefresh).setRefreshing(booleanValue);
                return Unit.INSTANCE;
            // Any kind above 2 lands here.
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PlansBinding plansBinding3 = this.fragment.binding;
                if (booleanValue2) {
                    plansBinding3.getClass();
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ChipsHolder) plansBinding3.shimmerHolder).second;
                    // Calls b before making the shimmer visible; the false branch calls c before
                    // hiding it.
                    shimmerFrameLayout.b();
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                } else {
                    plansBinding3.getClass();
                    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ((ChipsHolder) plansBinding3.shimmerHolder).second;
                    shimmerFrameLayout2.c();
                    shimmerFrameLayout2.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }

    public ViewStateObserver2(CollectionsFragment collectionsFragment, byte b) {
        this.kind = b;
        this.fragment = collectionsFragment;
    }
}
