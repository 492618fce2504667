/*
 * Handles item selection for SfxGeneratorOptionsFragment. Kind 0 shows a non-null item's name in
 * the selection label and ignores null. Other kinds store the item in the view model's ui state,
 * update the label, then pass the item to onItemSelected if one is set; the state is written
 * before the callback runs, so the callback sees the stored item. Both kinds throw
 * NullPointerException when the binding is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TextStateHandler implements Function1 {
    public final byte kind;
    public final SfxGeneratorOptionsFragment owner;

    public TextStateHandler(final SfxGeneratorOptionsFragment sfxGeneratorOptionsFragment, final byte kind) {
        this.kind = kind;
        this.owner = sfxGeneratorOptionsFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final CreationItem creationItem = (CreationItem) o;
                if (creationItem != null) {
                    final SfxGeneratorOptionsBinding j = this.owner.binding;
                    // Throws NullPointerException if the binding is null, before the label is
                    // touched.
                    j.getClass();
                    j.selectionLabel.setText(creationItem.name);
                }
                return Unit.INSTANCE;
            }

            default: {
                final CreationItem item = (CreationItem) o;
                // Rejects a null item before any state changes.
                item.getClass();
                final MutableStateFlow mutableStateFlow = ((FolderTreeViewModel2) this.owner.viewModelLazy.getValue()).uiState;
                Object uiState;
                // retry until the state update is applied
                while (!mutableStateFlow.f(uiState = mutableStateFlow.getValue(), FolderTreeViewModel2.UiState.copy((FolderTreeViewModel2.UiState) uiState, item, false, 5))) {
                }
                final SfxGeneratorOptionsBinding j = this.owner.binding;
                j.getClass();
                j.selectionLabel.setText(item.name);
                final UiStateConsumer onItemSelected = this.owner.onItemSelected;
                // The callback is optional; without one only the state and label change.
                if (onItemSelected != null) {
                    onItemSelected.invoke(item);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
