/*
 * Callback for a use-case category fragment, with its kind byte choosing the behavior. Kind 0
 * takes a boolean and starts and shows, or stops and hides, the shimmer. Any other kind takes a
 * message: when the view is ready, it shows the message in a snackbar and then updates the view
 * model's state flow. Both return Unit.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewVisibilityHandler2 implements Function1 {

    public final byte kind;
    public final UseCaseCategoryFragment owner;

    public ViewVisibilityHandler2(UseCaseCategoryFragment useCaseCategoryFragment, byte kind) {
        this.kind = kind;
        this.owner = useCaseCategoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                UseCaseCategoryFragment fragment = this.owner;
                // True calls b() and makes the shimmer visible. False calls c() and sets it GONE.
                if (booleanValue) {
                    ((ShimmerBinding2) fragment.binding.content).shimmer.b();
                    fragment.binding.getClass();
                    ((ShimmerBinding2) fragment.binding.content).shimmer.setVisibility(View.VISIBLE);
                } else {
                    ((ShimmerBinding2) fragment.binding.content).shimmer.c();
                    fragment.binding.getClass();
                    ((ShimmerBinding2) fragment.binding.content).shimmer.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                UseCaseCategoryFragment fragment2 = this.owner;
                // Nothing happens until the view is ready, and a null message is ignored.
                if (fragment2.isViewReady()) {
                    if (str != null) {
                        ActivityContextHolder binding = fragment2.binding;
                        binding.getClass();
                        ConstraintLayout root = (ConstraintLayout) binding.root;
                        root.getClass();
                        // The snackbar is anchored on the binding's root ConstraintLayout. The
                        // mask 30 is passed for the optional arguments.
                        ViewExtensionsKt.showSnackbar$default(root, str, null, null, null, 30);
                        MutableStateFlow useCaseCategoryViewModel = fragment2.getViewModel().state;
                        Object value;
                        // Reads the current state and retries compareAndSet until no other write
                        // came in between. The new state is copy$default with false, false, null,
                        // null and mask 55.
                        do {
                            value = useCaseCategoryViewModel.getValue();
                        } while (!useCaseCategoryViewModel.compareAndSet(value, UseCaseCategoryContract.UiState.copy$default((UseCaseCategoryContract.UiState) value, false, false, null, null, 55)));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
