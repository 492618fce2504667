/*
 * Handles one-argument callbacks for EditCollectionFragment. Kind 0 mirrors a Boolean into the
 * toggle switch. Any other kind reports a non-null ApiError in a snackbar and then rewrites the
 * view model's UI state.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsUiHandler implements Function1 {

    public final EditCollectionFragment fragment;

    public final byte kind;

public SettingsUiHandler(EditCollectionFragment fragment, byte kind)
{
this.kind = kind;
this.fragment = fragment;
}

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
case 0:
        boolean isLoading = ((Boolean) arg);
        ((MaterialSwitch) fragment.binding.toggleSwitch).setChecked(isLoading);
        return Unit.INSTANCE;
default:
        ApiError apiError = ((ApiError) arg);
        if (apiError != null) {
            // NetworkError maps to the network message and ProviderError to the server message.
            // Any other error subtype maps to the unknown-error message.
            int messageId = apiError instanceof ApiError.NetworkError ? com.daltarel.freepik.R.string.failure_network_connection :
                    (apiError instanceof ApiError.ProviderError ? com.daltarel.freepik.R.string.failure_server_error : com.daltarel.freepik.R.string.failure_unknown_error);

            LinearLayout root = (LinearLayout) fragment.binding.root;
            ViewExtensionsKt.showSnackbar(root,
                    fragment.getString(messageId), (MaterialButton) fragment.binding.actionButton, null, null, 28);

            MutableStateFlow stateFlow = fragment.getViewModel().uiState;
            Object currentState;
            Object newState;
            // compareAndSet retries with a fresh copy of the latest value until no concurrent
            // write slips in between read and write, so no other update to the state is lost.
            do {
                currentState = stateFlow.getValue();
                newState = EditCollectionViewModel.UiState.copy((EditCollectionViewModel.UiState) currentState, null, null, false, null, false, false, null, 127);
            } while (!stateFlow.compareAndSet(currentState, newState));
        }
        return Unit.INSTANCE;
}
}
}
