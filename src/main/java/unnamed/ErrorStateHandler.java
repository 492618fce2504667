/*
 * Handles three kinds of values observed by the updates screen, chosen by the kind byte: an
 * ApiError, a string resource id, or a loading flag. For the first two, it shows a snackbar on the
 * root layout and then replaces the view model's UI state with a modified copy, using a
 * compare-and-set retry loop. The third shows or hides the progress view. Every branch returns the
 * shared unit result.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ErrorStateHandler implements ValueFunction {
    public final byte kind;
    public final UpdatesFragment handler;

    public ErrorStateHandler(UpdatesFragment updatesFragment, byte b) {
        this.kind = b;
        this.handler = updatesFragment;
    }

    @Override
    public final Object invoke(Object error) {
        // Kind 0 expects an ApiError, kind 1 an Integer and any other kind a Boolean; a value of
        // the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    ApiError apiError = (ApiError) error;
                    // A null error skips both the snackbar and the state change and just returns
                    // the unit result.
                    if (apiError != null) {
                        // Network errors map to the connection message, provider errors to the
                        // server message, and every other ApiError subtype to the unknown-error
                        // message.
                        int messageRes = apiError instanceof ApiError.NetworkError ? com.daltarel.freepik.R.string.failure_network_connection : apiError instanceof ApiError.ProviderError ? com.daltarel.freepik.R.string.failure_server_error : com.daltarel.freepik.R.string.failure_unknown_error;
                        ViewBindingHolder viewBindingHolder = this.handler.binding;
                        // getClass here only forces a NullPointerException when binding is null,
                        // before the layout is touched.
                        viewBindingHolder.getClass();
                        ConstraintLayout rootLayout = (ConstraintLayout) viewBindingHolder.rootLayout;
                        String string = this.handler.getString(messageRes);
                        ViewExtensionsKt.showSnackbar(rootLayout, string, null, null, null, 30);
                        StateStore stateStore = this.handler.getViewModel().state;
                        // copy builds the new value from the same snapshot that compareAndSet
                        // compares against, so a concurrent change makes the loop rebuild from
                        // fresh state instead of overwriting it.
                        Object value;
                        // Retries until the state update is applied
                        while (!stateStore.compareAndSet(value = stateStore.getValue(), AuthorsViewModel.UiState.copy((AuthorsViewModel.UiState) value, null, null, false, null, 383))) {}
                    }
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    Integer num = (Integer) error;
                    // The Integer is used directly as a string resource id, and null skips the
                    // snackbar and the state change.
                    if (num != null) {
                        int iIntValue = num;
                        ViewBindingHolder viewBindingHolder2 = this.handler.binding;
                        viewBindingHolder2.getClass();
                        ConstraintLayout rootLayout = (ConstraintLayout) viewBindingHolder2.rootLayout;
                        String string2 = this.handler.getString(iIntValue);
                        ViewExtensionsKt.showSnackbar(rootLayout, string2, null, null, null, 30);
                        // Same retry pattern as kind 0, but copy gets a different last argument.
                        StateStore stateStore2 = this.handler.getViewModel().state;
                        Object value2;
                        // Retries until the state update is applied
                        while (!stateStore2.compareAndSet(value2 = stateStore2.getValue(), AuthorsViewModel.UiState.copy((AuthorsViewModel.UiState) value2, null, null, false, null, 447))) {}
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    // Unboxing means a null value throws NullPointerException here, unlike the two
                    // null-checked branches above.
                    boolean zBooleanValue = (Boolean) error;
                    ViewBindingHolder viewBindingHolder3 = this.handler.binding;
                    // true shows the progress root; false hides it with GONE, so it also stops
                    // taking layout space.
                    if (zBooleanValue) {
                        viewBindingHolder3.getClass();
                        ((ProgressBinding) viewBindingHolder3.progress).root.setVisibility(View.VISIBLE);
                    } else {
                        viewBindingHolder3.getClass();
                        ((ProgressBinding) viewBindingHolder3.progress).root.setVisibility(View.GONE);
                    }
                    return UnitResult.INSTANCE;
                }
        }
    }
}
