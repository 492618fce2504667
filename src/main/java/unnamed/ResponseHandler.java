/*
 * Wraps two callbacks as one Kotlin Function1 that acts on a PremiumStatusViewModel. Case 0 takes
 * an ApiError and updates the limit views only for a provider error with code 429. Any other case
 * id takes a Boolean. When it is true, it refreshes the view model and then swaps the stored state
 * for a copy built from the current value. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

// Shared Function1 implementation; caseId selects the action run on the view model.
public final class ResponseHandler implements Function1 {
    /**
     * Only 0 selects the error path; every other value selects the Boolean path.
     */
    public final byte caseId;
    public final PremiumStatusViewModel viewModel;

    public ResponseHandler(PremiumStatusViewModel premiumStatusViewModel, byte b) {
        this.caseId = b;
        this.viewModel = premiumStatusViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte b = this.caseId;
        PremiumStatusViewModel premiumStatusViewModel = this.viewModel;
        switch (b) {
            case 0:
                ApiError apiError = (ApiError) obj;
                // A null error or any other error type does nothing; 429 is the HTTP Too Many
                // Requests status.
                if (apiError != null && (apiError instanceof ApiError.ProviderError) && ((ApiError.ProviderError) apiError).code == 429) {
                    premiumStatusViewModel.updateLimitViews();
                }
                return unit;
            default:
                // A null argument fails on unboxing, and a non-Boolean argument fails on the cast.
                if (((Boolean) obj).booleanValue()) {
                    premiumStatusViewModel.getDownloadState().link.getClass();
                    premiumStatusViewModel.refreshState();
                    // The loop reads the value and builds the copy inside its condition. Each
                    // retry therefore copies the latest state, so concurrent changes to other
                    // fields are kept.
                    MutableStateFlow stateHolder = premiumStatusViewModel.getStateStore().state;
                    Object value;
                    // Retry until the updated state replaces the current one atomically.
                    while (!stateHolder.compareAndSet(value = stateHolder.getValue(), PremiumStatusContract.State.copy((PremiumStatusContract.State) value, false, false, null, null, 254))) {
                    }
                }
                return unit;
        }
    }
}
