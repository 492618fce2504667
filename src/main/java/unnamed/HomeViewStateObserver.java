/*
 * Applies observed values from a grid fragment's state to its views, with the variant byte fixed
 * at construction choosing which value an instance handles. Variant 0 takes a Boolean that drives
 * the swipe-refresh spinner, variant 1 takes a Boolean that swaps the list for a shimmer
 * placeholder, and any other variant takes a nullable String that shows or hides a container. Each
 * branch reads fragment.binding at call time and returns Unit.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeViewStateObserver implements Function1 {
  public final byte variant;

  public final MediaGridFragment fragment;

  public HomeViewStateObserver(MediaGridFragment fragment, byte variant) {
    this.variant = variant;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    switch (variant) {
      case 0: {
        boolean it = ((Boolean) value).booleanValue();
        ContentViewBinding contentViewBinding = fragment.binding;
        // getClass here acts only as a null check, throwing NullPointerException if the binding is
        // absent.
        contentViewBinding.getClass();
        ((SwipeRefreshLayout) contentViewBinding.host).setRefreshing(it);
        return Unit.INSTANCE;
      }
      case 1: {
        boolean it = ((Boolean) value).booleanValue();
        ContentViewBinding contentViewBinding = fragment.binding;
        // True hides the list and shows the shimmer; false does the reverse, so afterwards exactly
        // one of the two is visible.
        if (it) {
          contentViewBinding.getClass();
          ((RecyclerView) contentViewBinding.context).setVisibility(View.GONE);
          ContentViewBinding contentViewBinding1 = fragment.binding;
          contentViewBinding1.getClass();
          ((ShimmerFrameLayout) ((ChipsHolder) contentViewBinding1.fragmentManager).first).setVisibility(View.VISIBLE);
        } else {
          contentViewBinding.getClass();
          ((ShimmerFrameLayout) ((ChipsHolder) contentViewBinding.fragmentManager).first).setVisibility(View.GONE);
          ContentViewBinding contentViewBinding1 = fragment.binding;
          contentViewBinding1.getClass();
          ((RecyclerView) contentViewBinding1.context).setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
      }
      default: {
        String it = (String) value;
        ContentViewBinding contentViewBinding2 = fragment.binding;
        // A non-null string shows the container and hides the list; null only hides the container
        // and leaves the list's visibility unchanged.
        if (it != null) {
          contentViewBinding2.getClass();
          ((LayoutHolder2) contentViewBinding2.rootView).container.setVisibility(View.VISIBLE);
          ContentViewBinding contentViewBinding3 = fragment.binding;
          contentViewBinding3.getClass();
          ((RecyclerView) contentViewBinding3.context).setVisibility(View.GONE);
        } else {
          contentViewBinding2.getClass();
          ((LayoutHolder2) contentViewBinding2.rootView).container.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
