/*
 * Reacts to loading results for a VideosFragment. Id 0 takes a Boolean: true prepares the shimmer
 * root and makes it visible, and false hides the shimmer. Every other id takes an ApiError, and a
 * non-null error shows the load error and hides the shimmer.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;

public final class ViewVisibilityHandler implements g55 {
    public final byte id;
    public final VideosFragment host;

    public ViewVisibilityHandler(VideosFragment videosFragment, byte id) {
        this.id   = id;
        this.host = videosFragment;
    }

    @Override
    public final Object invoke(Object booleanMarker) {
        byte byteVal = this.id;
        VideosFragment fragment = this.host;
        switch (byteVal) {
            case 0:
                // Unboxing throws NullPointerException if the value is null.
                boolean booleanValue = ((Boolean) booleanMarker).booleanValue();
                if (booleanValue) {
                    ItemViewBinding binding1 = fragment.binding;
                    // The binding is null-checked through getClass before each access to the
                    // shimmer root.
                    binding1.getClass();
                    ((ShimmerBinding) binding1.statusIconView).root.b();
                    ItemViewBinding binding2 = fragment.binding;
                    binding2.getClass();
                    ((ShimmerBinding) binding2.statusIconView).root.setVisibility(View.VISIBLE);
                } else if (!booleanValue) {
                    fragment.hideShimmer();
                }
                return Unit.INSTANCE;
            default:
                ApiError apiError = (ApiError) booleanMarker;
                // A null ApiError means no error, so nothing changes on screen.
                if (apiError != null) {
                    int defaultValue = EmailProvider.Defaults.value;
                    // The error view is shown before the shimmer is hidden.
                    fragment.showLoadError();
                    fragment.hideShimmer();
                }
                return Unit.INSTANCE;
        }
    }
}
