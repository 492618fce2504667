/*
 * Callback for the frame picker stock screen, where the kind byte selects the handler. Kind 0
 * reacts to an ApiError; any other kind treats its argument as a Boolean that controls the shimmer
 * placeholder. Both read the fragment's binding and return Unit.
 */
package unnamed;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShimmerErrorHandler implements Function1 {
    public final byte kind;
    public final FramePickerStockFragment fragment;

    public ShimmerErrorHandler(FramePickerStockFragment framePickerStockFragment, byte b) {
        this.kind = b;
        this.fragment = framePickerStockFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiError apiError = (ApiError) obj;
                // A null error does nothing. Otherwise a short not-found snackbar is shown and
                // SnackBarClosed is sent to the view model at once, not when the snackbar is
                // dismissed.
                if (apiError != null) {
                    FramePickerStockFragment framePickerStockFragment = this.fragment;
                    FramePickerStockBinding binding = framePickerStockFragment.binding;
                    binding.getClass();
                    Snackbar.make(binding.scrollStateContainer, framePickerStockFragment.getString(R.string.error_not_found), Snackbar.LENGTH_SHORT).show();
                    framePickerStockFragment.getViewModel().onAction(ResourceFilterPresenter.Action.SnackBarClosed.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                // True hides the shimmer view through setInvisibleIf; the cast fails if the
                // argument is not a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FramePickerStockBinding binding2 = this.fragment.binding;
                binding2.getClass();
                ViewExtensionsKt.setInvisibleIf(binding2.shimmerView, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
