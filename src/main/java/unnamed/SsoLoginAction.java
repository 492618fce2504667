package unnamed;

import android.content.Context;
import android.content.Intent;

import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * SSO login callbacks chosen by kind: kind 0 takes a Boolean and toggles the button at the
 * binding's root, any other kind takes an auth URI and, when it is not null, opens the SSO web
 * view with that URI, adds the email from the current UI state when present, launches it and then
 * updates the view model's state.
 */
public final class SsoLoginAction implements OneArgFunction {

    public final SsoLoginFragment fragment;
    public SsoLoginAction(SsoLoginFragment fragment, byte kind) { super(); this.kind = kind; this.fragment = fragment; }
    public final byte kind;

    @Override
    public final Object invoke(Object p0obj) {
        byte p0 = this.kind;
        SsoLoginFragment fragment = this.fragment;
        switch (p0) {
            case 0:

                // A null Boolean fails on unboxing with NullPointerException.
                boolean enabled = (Boolean) p0obj;
                ViewBindings viewBindings = fragment.binding;
                viewBindings.getClass();
                // The binding's root is cast to MaterialButton, so this assumes the root view is
                // that button.
                MaterialButton p02 = (MaterialButton) viewBindings.root;
                p02.setEnabled(enabled);
                return Unit.INSTANCE;
            default:
                final String authUri = (String) p0obj;
                // A null URI does nothing and still returns Unit.
                if (authUri != null) {
                    // Obtain email to pre-fill, if available
                    final String email = ((SsoLoginViewModel.UiState) fragment.getViewModel().uiState.flow.getValue()).email;

                    Set<String> set = SsoAuthWebViewActivity.ALLOWED_HOSTS;
                    Context context = fragment.requireContext();
                    context.getClass();
                    Intent intent = new Intent(context, SsoAuthWebViewActivity.class);
                    intent.putExtra("extra_auth_uri", authUri);

                    if (email != null) {
                        intent.putExtra("extra_email", email);
                    }
                    // Launch the SSO WebView Activity
                    ActivityResultLauncher<Intent> launcher = fragment.ssoWebViewLauncher;
                    // The launcher must be set up before this runs, or an uninitialized-property
                    // exception is thrown.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedProperty("ssoWebViewLauncher");
                        throw null;
                    }
                    launcher.launch(intent);
                    MutableStateFlow state = fragment.getViewModel().mutableState;
                    Object current;
                    // Compare-and-set loop: it rereads the value and retries until no other writer
                    // changed the state between the read and the write, so concurrent updates are
                    // not lost.
                    do {
                        current = state.getValue();
                    } while (!state.compareAndSet(current,
                            ((SsoLoginViewModel.UiState) null).copy((SsoLoginViewModel.UiState) current, null, false, false, null, null, 23)));
                }
                return Unit.INSTANCE;
        }
    }
}
