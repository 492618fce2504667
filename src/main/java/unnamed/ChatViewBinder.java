/*
 * Reacts to values emitted for a collection screen, updating the screen held by its
 * CollectionViewModelHolder according to a byte fixed at construction. The possible reactions are
 * showing a remove-like confirmation dialog, showing a message snackbar and resetting UI state,
 * submitting a new list to the adapter, opening an item's detail screen, or recording a selected
 * item and launching a job for it. Each branch casts the argument to its own type and returns
 * Unit, so the byte must match what is emitted.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import kotlin.Unit;

public final class ChatViewBinder implements OneArgFunction {
    public final byte SwitchBroker;
    public final CollectionViewModelHolder host;

    public ChatViewBinder(CollectionViewModelHolder collectionViewModelHolder, byte b) {
        this.SwitchBroker = b;
        this.host = collectionViewModelHolder;
    }

    @Override
    public final Object invoke(Object object) {
        byte b = this.SwitchBroker;
        CollectionViewModelHolder collectionViewModelHolder = this.host;
        switch (b) {
            // Used for any byte outside 0 to 3. It expects a Boolean, and false returns without
            // any effect.
            default: {
                if ((Boolean)object) {
                    Context context = collectionViewModelHolder.getEnvironment().context;
                    // Builds a dialog whose cancel button dismisses it and whose confirm button
                    // runs this CollectionAction. The body text is formatted from two strings,
                    // with the second given separately to MessageFormatter.
                    CollectionAction confirmAction = new CollectionAction(collectionViewModelHolder, (byte) 1);
                    CollectionCallback dismissCallback = new CollectionCallback(collectionViewModelHolder, (byte) 0);
                    ConfirmDialog dialog = new ConfirmDialog(context, null);
                    String message = context.getString(com.daltarel.freepik.R.string.removed_like_confirmation);
                    String highlighted = context.getString(com.daltarel.freepik.R.string.removed_like_confirmation_spam);
                    ConfirmDialog.configure(dialog, null, MessageFormatter.format(context, message, highlighted),
                            context.getString(com.daltarel.freepik.R.string.cancel), new DialogDismissAction(dialog, (byte) 2),
                            context.getString(com.daltarel.freepik.R.string.remove_like_confirmation_confirm),
                            new DialogConfirmAction(dialog, confirmAction), new DialogCallbackAction(dismissCallback, (byte) 24), null, 128);
                    dialog.show();
                    // The prompt is cleared only after the dialog is shown, and only on a true
                    // value.
                    collectionViewModelHolder.getViewModel().clearRemoveLikePrompt();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Integer messageRes = (Integer)object;
                // A null resource id means there is no message, so nothing is shown and the state
                // is left as it is.
                if (messageRes != null) {
                    String message = collectionViewModelHolder.getString(messageRes.intValue());
                    ConstraintLayout anchor = (ConstraintLayout)collectionViewModelHolder.binding.root;
                    ConstraintLayout root = (ConstraintLayout)collectionViewModelHolder.binding.root;
                    Snackbars.show(root, message, anchor, null, null, 28);
                    // Each attempt builds the copy from the value read in that same attempt. If
                    // another writer changes the state between the read and compareAndSet, the
                    // loop retries on the newer value instead of overwriting it.
                    MutableStateFlow state = collectionViewModelHolder.getViewModel().state;
                    Object value;
                    // Retries until the state update is applied atomically
                    while (!state.compareAndSet(value = state.getValue(),
                            CollectionViewModel.UiState.copy((CollectionViewModel.UiState)value, null, null, false, false, false, false, false, null, null, null,
                            6143))) {}
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Replaces the adapter's list with the emitted one; the cast is unchecked, so
                // element types are not verified here.
                collectionViewModelHolder.adapter.submitList((List)object);
                return Unit.INSTANCE;
            }
            case 2: {
                ItemSelection selection = (ItemSelection)object;
                ScreenEnvironment environment = collectionViewModelHolder.getEnvironment();
                // Opens the detail screen from the selection's id, type and source, and only then
                // closes this screen.
                DetailNavigator.open(environment.host, environment.context, selection.id, selection.type, selection.source, 16);
                collectionViewModelHolder.close();
                return Unit.INSTANCE;
            }
            // Byte 3 has no body and falls out of the switch into the item-selection code below.
            case 3: 
        }
        CollectionItem item = (CollectionItem)object;
        CollectionViewModel viewModel = collectionViewModelHolder.getViewModel();
        // The item is stored on the view model before the job is launched in that view model's
        // scope.
        viewModel.selectedItem = item;
        CoroutineLaunch.launch(ViewModelScopes.of(viewModel), null, null, new SelectionJob(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
