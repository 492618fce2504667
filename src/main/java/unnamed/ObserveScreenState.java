/*
 * Applies one observed value to a SignUpFragment's sign-up screen, with the kind byte choosing the
 * reaction. The reaction is helper text on the input layout, an error dialog for a failure, or the
 * button's enabled state. Each branch casts the incoming value to the type it expects and returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ObserveScreenState implements ValueFunction {
    public final byte kind;
    public final SignUpFragment fragment;

    public ObserveScreenState(SignUpFragment signUpFragment, byte kind) {
        this.kind = kind;
        this.fragment = signUpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte i = this.kind;
        SignUpFragment signUpFragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) obj;
                BottomSheetBinding bottomSheetBinding = signUpFragment.binding;
                // getClass() throws if the binding is null, so this branch can only run while the
                // fragment's view binding is set.
                bottomSheetBinding.getClass();
                ((TextInputLayout) bottomSheetBinding.inputLayout).setHelperText(str);
                return UnitResult.INSTANCE;
            case 1:
                ApiError apiError = (ApiError) obj;
                // A null error means there is no failure to show, so nothing happens and the UI
                // state is left untouched.
                if (apiError != null) {
                    // Network and provider errors map to string resources, and both
                    // message-carrying error types show their own text. Any other subtype falls
                    // back to the unknown-error resource.
                    String string = apiError instanceof ApiError.NetworkError
                            ? signUpFragment.getString(com.daltarel.freepik.R.string.failure_network_connection)
                            : apiError instanceof ApiError.ProviderError
                            ? signUpFragment.getString(com.daltarel.freepik.R.string.failure_server_error)
                            : apiError instanceof ApiError.MessageError
                            ? ((ApiError.MessageError) apiError).message
                            : apiError instanceof ApiError.NetworkError2
                            ? ((ApiError.NetworkError2) apiError).message
                            : signUpFragment.getString(com.daltarel.freepik.R.string.failure_unknown_error);
                    string.getClass();
                    FragmentManager parentFragmentManager = signUpFragment.getParentFragmentManager();
                    LoginErrorFragment loginErrorFragment = new LoginErrorFragment();
                    Bundle bundle = new Bundle();
                    // The message reaches LoginErrorFragment only through its argument bundle, so
                    // a reader of those arguments needs this exact key.
                    bundle.putString("com.daltarel.freepik.messageError", string);
                    loginErrorFragment.setArguments(bundle);
                    loginErrorFragment.show(parentFragmentManager, loginErrorFragment.getTag());
                    MutableStateFlow mutableStateFlow = signUpFragment.getViewModel().uiStateFlow;
                    // Retries compareAndSet until it replaces exactly the value it read, so an
                    // update made between getValue and the swap is not overwritten. The new state
                    // is a copy made by UiState.copy.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value, SignUpViewModel.UiState.copy((SignUpViewModel.UiState) value, null, null, null, false, false, null, false, null, null, null, null, 1023))) {
                            break;
                        }
                    }
                }
                return UnitResult.INSTANCE;
            default:
                // Default covers kind 2 and any other value. The incoming value must be a Boolean:
                // unboxing it throws on null.
                boolean enabled = ((Boolean) obj).booleanValue();
                BottomSheetBinding bottomSheetBinding2 = signUpFragment.binding;
                bottomSheetBinding2.getClass();
                ((MaterialButton) bottomSheetBinding2.button).setEnabled(enabled);
                return UnitResult.INSTANCE;
        }
    }
}
