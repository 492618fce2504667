/*
 * Feeds one update into a CustomizationFragment, picked by the case code: a new character list, a
 * chosen category, or a list for the category adapter.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateHandler2 implements Function1 {
    public final byte caseId;
    public final CustomizationFragment viewModel;

    public StateUpdateHandler2(CustomizationFragment customizationFragment, byte b) {
        this.caseId = b;
        this.viewModel = customizationFragment;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        CustomizationFragment customizationFragment = this.viewModel;
        switch (this.caseId) {
            case 0:
                List characters = (List) obj;
                // The pending callback, if set, gets the view model's state as read after the
                // characters event is sent.
                customizationFragment.getViewModel().onEvent(new ReferencesViewModel.ReferenceEvent.OnCharactersChanged(characters));
                CustomizationCallback pendingCallback = customizationFragment.pendingCallback;
                if (pendingCallback != null) {
                    pendingCallback.invoke(customizationFragment.getViewModel().state);
                }
                return Unit.INSTANCE;
            case 1:
                FeaturedView category = (FeaturedView) obj;
                // Only the category's identifier, disabled message, disabled flag and locked flag
                // go to handleCategory.
                customizationFragment.handleCategory(category.identifier, category.disabledMessage, category.disabled, category.locked);
                return Unit.INSTANCE;
            // Every code other than 0 and 1 submits the list to the adapter.
            default:
                List items = (List) obj;
                customizationFragment.categoryAdapter.submitList(items);
                return Unit.INSTANCE;
        }
    }
}
