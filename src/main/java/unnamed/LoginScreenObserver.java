/*
 * Callback for LoginFragment whose kind byte picks one of three reactions. Kind 0 takes an
 * AuthMode, toggles the signup and login text views and installs a click listener for the current
 * mode. Kind 1 and every other kind take a message string, show it in a snackbar on the root
 * layout and then write back a copied UiState into the view model's mutableState. Each reaction
 * reads screen.binding at call time, so it must run while the fragment's binding is set.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.features.login.presentation.ui.LoginFragment;
import com.daltarel.freepik.features.login.presentation.ui.LoginViewModel2;
import kotlin.Unit;

public final class LoginScreenObserver implements g55 {

    /**
     * 0 handles AuthMode values; 1 and any other value handle message strings with different copy
     * masks.
     */
    public final byte kind;
    public final LoginFragment screen;

    public LoginScreenObserver(LoginFragment loginFragment, byte b) {
        this.kind = b;
        this.screen = loginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        LoginFragment screen = this.screen;
        switch (b) {
            case 0:
                AuthMode mode = (AuthMode) obj;
                mode.getClass();
                // getClass() here and below throws NullPointerException when binding is null.
                LoginBinding binding = screen.binding;
                binding.getClass();
                // LOG_IN hides the signup text and SIGN_UP hides the login text; any other mode
                // leaves both visible.
                ViewExtensionsKt.setInvisibleIf(binding.signupTextView, mode == AuthMode.LOG_IN);
                ViewExtensionsKt.setInvisibleIf(binding.loginTextView, mode == AuthMode.SIGN_UP);
                // Ordinal 0 gets a LoginActionListener on loginActionView and ordinal 1 a
                // SignupActionListener on signupActionView; ordinal 2 installs nothing, and any
                // other ordinal throws instead of returning Unit.
                switch (mode.ordinal()) {
                    case 0:
                        binding = screen.binding;
                        binding.getClass();
                        binding.loginActionView.setOnClickListener(new LoginActionListener(screen, (byte) 1));
                        break;
                    case 1:
                        binding = screen.binding;
                        binding.getClass();
                        binding.signupActionView.setOnClickListener(new SignupActionListener(screen, (byte) 0));
                        break;
                    default:
                        PaddingInsetsListener2.throwNoWhenBranchMatched();
                        return null;
                    case 2:
                        break;
                }
                return Unit.INSTANCE;
            case 1:
                String it = (String) obj;
                // A null message is ignored and the state is left untouched.
                if (it != null) {
                    LoginBinding binding2 = screen.binding;
                    binding2.getClass();
                    ConstraintLayout container = binding2.root;
                    container.getClass();
                    // The final 30 is passed as a fixed argument alongside the three nulls.
                    ViewExtensionsKt.showSnackbar(container, it, null, null, null, 30);
                    lcb stateFlow2 = screen.getViewModel().mutableState;
                    Object value = stateFlow2.getValue();
                    // Loops, rereading getValue() after each failure, until f accepts the value
                    // just read together with its copy, so the update is applied to the latest
                    // state.
                    while (true) {
                        if (!stateFlow2.f(value, LoginViewModel2.UiState.copy((LoginViewModel2.UiState) value, null, false, false, null, null, null, 47))) {
                            value = stateFlow2.getValue();
                        } else {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                if (str != null) {
                    LoginBinding binding3 = screen.binding;
                    binding3.getClass();
                    ConstraintLayout container2 = binding3.root;
                    container2.getClass();
                    ViewExtensionsKt.showSnackbar(container2, str, null, null, null, 30);
                    lcb mutableState = screen.getViewModel().mutableState;
                    Object value2 = mutableState.getValue();
                    while (true) {
                        // Same retry loop as kind 1, differing only in the mask 31 instead of 47,
                        // so a different field of the state is affected.
                        if (!mutableState.f(value2, LoginViewModel2.UiState.copy((LoginViewModel2.UiState) value2, null, false, false, null, null, null, 31))) {
                            value2 = mutableState.getValue();
                        } else {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
