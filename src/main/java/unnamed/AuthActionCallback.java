/*
 * Callback for the login screen, with a byte choosing one of three behaviours. Variant 0 takes a
 * login response. When the response carries both an email and a CSRF token, it opens a two-factor
 * dialog wired to a new variant 1 callback and resets one field of the view model's UI state.
 * Variant 1 passes the dialog's response to a LoginResultHandler coroutine in the view model
 * scope. Any other variant enables or disables the action button.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthActionCallback implements Function1 {
    public final byte variant;
    public final Event screen;

    public AuthActionCallback(Event event, byte b) {
        this.variant = b;
        this.screen = event;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Event event = this.screen;
        switch (i) {
            case 0:
                LoginResponseView loginResponseView = (LoginResponseView) obj;
                // Both fields must be present; a null response or a missing token leaves the
                // screen untouched and just returns Unit.
                if ((loginResponseView != null ? loginResponseView.email : null) != null && loginResponseView.csrfToken != null) {
                    String str2 = loginResponseView.email;
                    ToolPickerLauncher toolPickerLauncher = event.stateHolder;
                    // An unset stateHolder ends this path with an exception before any dialog is
                    // built.
                    if (toolPickerLauncher == null) {
                        ObjectUtilsKt.throwUninitialized("stateHolder");
                        throw null;
                    }
                    String str3 = loginResponseView.csrfToken;
                    AuthActionCallback authActionCallback = new AuthActionCallback(event, (byte) 1);
                    FragmentManager fragmentManager = toolPickerLauncher.fragmentManager;
                    if (!fragmentManager.Q()) {
                        TwoFactorAuthFragment twoFactorAuthFragment = new TwoFactorAuthFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("arg_email", str2);
                        bundle.putString("arg_csrf_token", str3);
                        twoFactorAuthFragment.setArguments(bundle);
                        // The dialog reports back through this variant 1 callback, which sends its
                        // response into the view model.
                        twoFactorAuthFragment.inputHelper = authActionCallback;
                        twoFactorAuthFragment.show(fragmentManager, TwoFactorAuthFragment.class.getSimpleName());
                    }
                    MutableStateFlow mutableStateFlow = event.getViewModel().uiStateFlow;
                    Object value = mutableStateFlow.getValue();
                    LoginViewModel.UiState uiState = (LoginViewModel.UiState) value;
                    // Retry loop: if another writer changed the state between getValue and
                    // compareAndSet, the copy is rebuilt from the fresh value. Mask 95 (binary
                    // 1011111) has bit 5 clear, so only the sixth field takes the passed null and
                    // the others keep their current values.
                    while (!mutableStateFlow.compareAndSet(value, LoginViewModel.UiState.copy$default(uiState, null, null, false, null, false, null, null, 95))) {
                        value = mutableStateFlow.getValue();
                        uiState = (LoginViewModel.UiState) value;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LoginResponseView loginResponseView2 = (LoginResponseView) obj;
                LoginViewModel viewModel = event.getViewModel();
                CoroutineBuildersKt.launch$default(ReplayHelpers.getViewModelScope(viewModel), null, null, new LoginResultHandler(viewModel, loginResponseView2, null), 3);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LoginViewBinding loginViewBinding = event.binding;
                loginViewBinding.actionButton.setEnabled(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
