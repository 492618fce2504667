/*
 * One Function1 over a Boolean with two behaviours chosen by kind, both acting on a LoginFragment.
 * Kind 0 forwards a non-null result to the fragment's onSuccess callback and then rewrites the
 * ViewModel state. Any other kind treats the Boolean as a loading flag and redraws the Google
 * sign-in or sign-up button to match the current login mode.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.daltarel.freepik.features.login.presentation.ui.LoginFragment;
import com.daltarel.freepik.features.login.presentation.ui.LoginViewModel2;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GoogleButtonUpdater implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the result handler, any other value for the button
     * updater.
     */
    public final byte kind;
    public final LoginFragment fragment;

    public GoogleButtonUpdater(LoginFragment loginFragment, byte b) {
        this.kind = b;
        this.fragment = loginFragment;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        byte b = this.kind;
        LoginFragment loginFragment = this.fragment;
        switch (b) {
            case 0:
                // A null result is ignored entirely: no callback runs and the state is left
                // unchanged.
                if (bool != null) {
                    Function1 function1 = loginFragment.onSuccess;
                    if (function1 != null) {
                        function1.invoke(bool);
                    }
                    MutableStateFlow stateFlow = loginFragment.getViewModel().mutableState;
                    Object value;
                    // Compare-and-set retry loop. If another writer changes the state between
                    // getValue and compareAndSet, the copy is rebuilt from the newer value, so no
                    // concurrent update is lost.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), LoginViewModel2.UiState.copy((LoginViewModel2.UiState) value, null, false, false, null, null, null, 55))) {
                    }
                }
                return Unit.INSTANCE;
            default:
                // The button branch unboxes directly, so it expects a non-null Boolean.
                boolean loading = bool.booleanValue();
                // The login mode is read from the ViewModel's current state on every call. Ordinal
                // 0 updates the sign-in button, 1 updates the sign-up button, 2 changes nothing,
                // and any other value goes to throwNoWhenBranchMatched.
                int ordinal = ((LoginViewModel2.UiState) loginFragment.getViewModel().state.source.getValue()).loginMode.ordinal();
                Drawable drawable = null;
                Object result = null;
                String string = "";
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return result;
                        }
                    } else {
                        String string2 = loginFragment.getResources().getString(com.daltarel.freepik.R.string.sing_up_google);
                        // While loading, the text becomes the empty string and the icon null. The
                        // label and logo then disappear while the container is made invisible.
                        if (loading) {
                            string2 = null;
                        }
                        if (string2 != null) {
                            string = string2;
                        }
                        Drawable drawable2 = loginFragment.requireContext().getDrawable(com.daltarel.freepik.R.drawable.google_button_logo);
                        if (!loading) {
                            drawable = drawable2;
                            result = drawable;
                        }
                        LoginBinding loginBinding = loginFragment.binding;
                        loginBinding.getClass();
                        MaterialButton materialButton = loginBinding.signUpGoogleButton;
                        ViewExtensionsKt.setInvisibleIf(loginBinding.signUpGoogleContainer, loading);
                        materialButton.setText(string);
                        materialButton.setIcon(drawable);
                    }
                } else {
                    // Sign-in counterpart of the sign-up branch above. It uses its own string,
                    // button and container; the logo drawable is the same.
                    String string3 = loginFragment.getResources().getString(com.daltarel.freepik.R.string.sing_in_google);
                    if (loading) {
                        string3 = null;
                    }
                    if (string3 != null) {
                        string = string3;
                    }
                    Drawable drawable3 = loginFragment.requireContext().getDrawable(com.daltarel.freepik.R.drawable.google_button_logo);
                    if (!loading) {
                        drawable = drawable3;
                        result = drawable;
                    }
                    LoginBinding loginBinding2 = loginFragment.binding;
                    loginBinding2.getClass();
                    MaterialButton materialButton2 = loginBinding2.signInGoogleButton;
                    ViewExtensionsKt.setInvisibleIf(loginBinding2.signInGoogleContainer, loading);
                    materialButton2.setText(string);
                    materialButton2.setIcon(drawable);
                }
                // Both handled modes return Unit regardless of the interim value stored in result.
                result = Unit.INSTANCE;
                return result;
        }
    }
}
