/*
 * Callback for CreateFragment whose byte selects the behaviour. Variant 0 shows a message in a
 * snackbar and resets one UI state field; other variants feed a list to the adapter. Both skip
 * their work when the fragment cannot update its UI.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreateFragmentCallback implements Function1 {
    public final byte variant;
    public final CreateFragment fragment;

    public CreateFragmentCallback(CreateFragment createFragment, byte b) {
        this.variant = b;
        this.fragment = createFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        CreateFragment createFragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) obj;
                // A null message, or a fragment that cannot update its UI, skips both the snackbar
                // and the state change.
                if (createFragment.canUpdateUi() && str != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) createFragment.binding.root;
                    ViewExtensionsKt.showSnackbar$default(coordinatorLayout, str, null, null, null, 30);
                    MutableStateFlow mutableStateFlow = createFragment.getViewModel().mutableUiState;
                    Object value = mutableStateFlow.getValue();
                    CreateFragmentViewModel.UiState uiState = (CreateFragmentViewModel.UiState) value;
                    // Compare-and-set retry: a concurrent change between read and write makes the
                    // copy be rebuilt from the new value. Mask 55 (binary 110111) has only bit 3
                    // clear, so the fourth field is set to the passed null and the rest are kept.
                    while (!mutableStateFlow.compareAndSet(value, CreateFragmentViewModel.UiState.copy$default(uiState, false, null, null, null, null, 55))) {
                        value = mutableStateFlow.getValue();
                        uiState = (CreateFragmentViewModel.UiState) value;
                    }
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                if (createFragment.canUpdateUi()) {
                    ((CompositeAdapter) createFragment.adapter.getValue()).submitList(list);
                }
                return Unit.INSTANCE;
        }
    }
}
