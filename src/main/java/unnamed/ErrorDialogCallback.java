/*
 * Handles two callbacks for a login screen held as an Event fragment, chosen by mode. The first
 * turns an ApiError into a message dialog, and the second switches the login button between a
 * progress state and its label. The error path maps the error type to a string and shows a
 * LoginErrorFragment through the child fragment manager when the fragment can still host it. It
 * then writes a new uiState. Both paths return Unit.
 */
package unnamed;

import android.os.Bundle;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorDialogCallback implements Function1 {
    public final byte mode;
    public final Event fragment;

    public ErrorDialogCallback(Event event, byte b) {
        this.mode = b;
        this.fragment = event;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        switch (this.mode) {
            case 0: {
                ApiError apiError = (ApiError) obj;
                Event event = this.fragment;
                // A null error does nothing, not even the state update below.
                if (apiError != null) {
                    // Network and provider errors use fixed strings, a MessageError shows its own
                    // message, and any other type falls back to the unknown-error string.
                    if (apiError instanceof ApiError.NetworkError) {
                        string = event.getString(R.string.failure_network_connection);
                    } else if (apiError instanceof ApiError.ProviderError) {
                        string = event.getString(R.string.failure_server_error);
                    } else if (apiError instanceof ApiError.MessageError) {
                        string = ((ApiError.MessageError) apiError).message;
                    } else {
                        string = event.getString(R.string.failure_unknown_error);
                    }
                    // The dialog is skipped when the fragment is not added, is detached, has no
                    // activity, or its activity is finishing, and also when Q() on the child
                    // manager is true; in each case the state below is still updated.
                    if (event.isAdded() && !event.isDetached() && event.getActivity() != null && !event.requireActivity().isFinishing()) {
                        if (!event.getChildFragmentManager().Q()) {
                            Fragment loginErrorFragment = new LoginErrorFragment();
                            Bundle bundle = new Bundle();
                            // The message reaches the dialog as a Bundle argument under this key,
                            // and the dialog is tagged with its simple class name.
                            bundle.putString("com.daltarel.freepik.messageError", string);
                            loginErrorFragment.setArguments(bundle);
                            FragmentManager childFragmentManager = event.getChildFragmentManager();
                            androidx.fragment.app.a transaction = new androidx.fragment.app.a(childFragmentManager);
                            transaction.p = true;
                            transaction.d(0, loginErrorFragment, KotlinReflection.getOrCreateKotlinClass(LoginErrorFragment.class).getSimpleName(), 1);
                            transaction.i(true, true);
                        }
                    }
                    MutableStateFlow mutableStateFlow = event.getViewModel().uiState;
                    // Loops until the copy is set on an unchanged value, so a concurrent writer's
                    // update is never overwritten.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        Object copy = LoginViewModel.UiState.copy$default((LoginViewModel.UiState) value, null, null, false, null, false, null, null, 63);
                        if (mutableStateFlow.compareAndSet(value, copy)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Event event2 = this.fragment;
                SearchViewHolder searchViewHolder = event2.loginButtonHolder;
                // While loading, the text is blanked so only the progress view shows; afterwards
                // the progress view hides and the login label is restored.
                if (booleanValue) {
                    searchViewHolder.getClass();
                    searchViewHolder.progressView.setVisibility(View.VISIBLE);
                    searchViewHolder.buttonText.setText("");
                } else {
                    searchViewHolder.getClass();
                    searchViewHolder.progressView.setVisibility(View.GONE);
                    searchViewHolder.buttonText.setText(event2.getString(R.string.login_button));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
