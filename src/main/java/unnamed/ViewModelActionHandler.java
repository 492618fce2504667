/*
 * Applies pricing-screen results to the UI of the ElementsAdapterHost it holds. Kind 0 sends a
 * purchase action and disables the upgrade button. Kind 1 feeds a list into the composite adapter.
 * Any other kind shows a message and then rewrites uiState.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelActionHandler implements OneArgFunction {

    public final byte $kind;
    public final ElementsAdapterHost viewModel;

    public ViewModelActionHandler(ElementsAdapterHost fullscreenMediaScreenViewModel, byte b) {
        this.$kind = b;
        this.viewModel = fullscreenMediaScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                Event eventAction = (Event) obj;
                eventAction.getClass();
                this.viewModel.getViewModel().onAction(new PricingScreenViewModel.Action.PurchaseClicked(eventAction));
                ShimmerBinding shimmerBinding = this.viewModel.binding;
                shimmerBinding.getClass();
                MaterialButton butPricingFsScreenTrialPurchaseBtnUpgrade = (MaterialButton) shimmerBinding.actionButton;
                // Disabled right after the purchase action is sent; nothing in this class enables
                // it again.
                butPricingFsScreenTrialPurchaseBtnUpgrade.setEnabled(false);
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                list.getClass();
                ((CompositeAdapter) this.viewModel.adapter.getValue()).submitList(list);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // A null message does nothing at all, including no state change.
                if (str != null) {
                    ShimmerBinding messageBinding = this.viewModel.binding;
                    messageBinding.getClass();
                    CoordinatorLayout root = (CoordinatorLayout) messageBinding.root;
                    root.getClass();
                    ViewUtils2.showMessage(root, str, null, null, null, 30);
                    MutableStateFlow mutableStateFlow = this.viewModel.getViewModel().uiState;
                    // Re-reads the current value and retries until f accepts the replacement built
                    // from it, so a change made between getValue and f is retried from the new
                    // value instead of being overwritten.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        PricingScreenViewModel.UiState state = (PricingScreenViewModel.UiState) value;
                        if (mutableStateFlow.f(value, PricingScreenViewModel.UiState.copy$default(state, null, false, null, false, 27))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
