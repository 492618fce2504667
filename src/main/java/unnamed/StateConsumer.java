/*
 * Turns error, message and loading signals from an AuthorsIconsFragment into UI. Errors and
 * messages show a snackbar on the binding's root layout. The view model's uiState is then replaced
 * with a copy made by UiState.copy$default. The loading flag toggles the loading view's
 * visibility.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import kotlin.Unit;

/**
 * Dispatches on mode: 0 takes an ApiError, 1 takes a string resource id, and any other value takes
 * a loading flag. Every branch returns Unit.INSTANCE.
 */
public final class StateConsumer implements kotlin.jvm.functions.Function1 {
    public final byte mode;
    public final AuthorsIconsFragment viewModel;

    public StateConsumer(AuthorsIconsFragment authorsIconsFragment, byte b) {
        this.mode = b;
        this.viewModel = authorsIconsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AuthorsIconsFragment authorsIconsFragment = this.viewModel;
        lcb stateFlow;
        Object value;
        switch (this.mode) {
            case 0:
                int string;
                ApiError apiError = (ApiError) obj;
                // A null error does nothing: no snackbar and no state change.
                if (apiError != null) {
                    // NetworkError maps to the network message and ProviderError to the server
                    // message; any other subtype maps to the unknown-error message.
                    if (apiError instanceof ApiError.NetworkError) {
                        string = R.string.failure_network_connection;
                    } else {
                        string = apiError instanceof ApiError.ProviderError ? R.string.failure_server_error : R.string.failure_unknown_error;
                    }
                    ActivityContextHolder activityContextHolder = authorsIconsFragment.binding;
                    // These getClass() calls are null checks, so a null binding, root view or
                    // string throws NullPointerException before the snackbar is shown.
                    activityContextHolder.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) activityContextHolder.rootView;
                    constraintLayout.getClass();
                    String string2 = authorsIconsFragment.getString(string);
                    string2.getClass();
                    ViewExtensionsKt.showSnackbar$default(constraintLayout, string2, null, null, null, 30);
                    stateFlow = authorsIconsFragment.getViewModel().uiState;
                    // Reads the current value, builds a copy from it, and repeats while
                    // stateFlow.f(read value, copy) returns false, so every retry starts from a
                    // fresh read.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.f(value, AuthorIconsViewModel.UiState.copy$default((AuthorIconsViewModel.UiState) value, false, null, null, false, false, null, null, 511)));
                }
                return unit;
            case 1:
                Integer num = (Integer) obj;
                // A null id does nothing; otherwise the id is resolved to text and shown like an
                // error message.
                if (num != null) {
                    int intValue = num.intValue();
                    ActivityContextHolder activityContextHolder2 = authorsIconsFragment.binding;
                    activityContextHolder2.getClass();
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) activityContextHolder2.rootView;
                    constraintLayout2.getClass();
                    String string3 = authorsIconsFragment.getString(intValue);
                    string3.getClass();
                    ViewExtensionsKt.showSnackbar$default(constraintLayout2, string3, null, null, null, 30);
                    stateFlow = authorsIconsFragment.getViewModel().uiState;
                    // Same update loop as mode 0, but copy$default gets a different mask, 767
                    // instead of 511, so the copy differs from mode 0's.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.f(value, AuthorIconsViewModel.UiState.copy$default((AuthorIconsViewModel.UiState) value, false, null, null, false, false, null, null, 767)));
                }
                return unit;
            default:
                ActivityContextHolder activityContextHolder3;
                Boolean bool = (Boolean) obj;
                // A null flag throws NullPointerException here.
                bool.getClass();
                if (bool.booleanValue()) {
                    activityContextHolder3 = authorsIconsFragment.binding;
                    activityContextHolder3.getClass();
                    ((LoadingBinding) activityContextHolder3.contentBinding).view.setVisibility(View.VISIBLE);
                } else {
                    activityContextHolder3 = authorsIconsFragment.binding;
                    activityContextHolder3.getClass();
                    ((LoadingBinding) activityContextHolder3.contentBinding).view.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
