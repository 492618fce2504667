/*
 * Reacts to values delivered for a fragment host. Type 0 takes a Failure, shows a snackbar message
 * chosen by its kind, and then stores an updated copy of the view model's UI state. Any other type
 * takes a Boolean and, when it is true, stores a copy built with a different mask. Both paths need
 * the host's binding, and the second also its state, to be set already. Both write the state
 * through a compare-and-set loop.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FailureStateHandler implements OneArgFunction {
    public final byte type;
    public final FragmentHost host;

    public FailureStateHandler(FragmentHost host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        byte type = this.type;
        FragmentHost host = this.host;
        switch (type) {
            case 0:
                {
                    Failure failure = (Failure) o;
                    // A null failure does nothing, so no snackbar is shown and the state is not
                    // touched.
                    if (failure != null) {
                        // Network-connection and server errors get their own messages; every other
                        // Failure subtype falls back to the unknown-error string.
                        int messageRes = failure instanceof Failure.NetworkConnection ? com.daltarel.freepik.R.string.failure_network_connection
                                : failure instanceof Failure.ServerError ? com.daltarel.freepik.R.string.failure_server_error
                                : com.daltarel.freepik.R.string.failure_unknown_error;
                        ViewBindingHolder binding = host.binding;
                        binding.getClass();
                        ConstraintLayout root = (ConstraintLayout) binding.root;
                        root.getClass();
                        String message = host.getString(messageRes);
                        message.getClass();
                        // The snackbar is anchored on the binding's root ConstraintLayout, so the
                        // binding must already hold its view when a failure arrives.
                        SnackbarUtils.show(root, message, null, null, null, 30);
                        MutableValueFlow uiState = host.getViewModel().uiState;
                        Object value;
                        // Retries until the updated state is stored atomically
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                FragmentHostViewModel.UiState.copy((FragmentHostViewModel.UiState) value, null, false, false, null, 767))) {}
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                if ((Boolean) o) {
                    ScreenState state = host.state;
                    // If the state is unset, the uninitialized-property error is thrown before the
                    // UI state is touched.
                    if (state == null) {
                        RuntimeChecks.throwUninitialized("state");
                        throw null;
                    }
                    ((AppNavigator) state.navigator).getClass();
                    MutableValueFlow uiState = host.getViewModel().uiState;
                    // This branch retries in the same way as the failure branch, so an update made
                    // by another thread between the read and the write is not lost.
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            FragmentHostViewModel.UiState.copy((FragmentHostViewModel.UiState) value, null, false, false, null, 959))) {}
                }
                return UnitResult.INSTANCE;
        }
    }
}
