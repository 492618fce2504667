/*
 * Dispatches one of three callbacks for the two-factor sign-in screen, chosen by the kind byte
 * fixed at construction. Kind 0 toggles the primary button, kind 1 resets the code inputs when an
 * empty code arrives, and any other kind forwards a login response and closes the fragment. Each
 * instance acts only on the fragment it was built with, and the argument must have the type its
 * kind expects or the cast throws.
 */
package unnamed;

import android.widget.EditText;

import java.util.Iterator;
import kotlin.Unit;

public final class CodeFieldsHandler implements g55 {
    public final byte kind;
    public final TwoFactorAuthFragment fragment;

    public CodeFieldsHandler(TwoFactorAuthFragment twoFactorAuthFragment, byte b) {
        this.kind = b;
        this.fragment = twoFactorAuthFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing means a null argument throws a NullPointerException here.
                boolean booleanValue = (Boolean) obj;
                this.fragment.binding.primaryButton.setEnabled(booleanValue);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                if (str.length() == 0) {
                    Iterable iterable = this.fragment.codeFields;
                    // If codeFields was never set, throwUninitialized reports it, and the
                    // following throw null makes sure control stops here even if that call
                    // returns.
                    if (iterable == null) {
                        ObjectUtilsKt.throwUninitialized("codeFields");
                        throw null;
                    }
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ((EditText) it.next()).getText().clear();
                    }
                    ((EditText) this.fragment.binding.listContainer).setText("");
                    // Focus goes back to the first field, so entry restarts from the beginning.
                    this.fragment.selectCodeField(0);
                }
                return Unit.INSTANCE;
            default:
                LoginResponseView loginResponseView = (LoginResponseView) obj;
                if (loginResponseView != null) {
                    AuthActionCallback authActionCallback = this.fragment.inputHelper;
                    if (authActionCallback != null) {
                        authActionCallback.invoke(loginResponseView);
                    }
                    // The fragment finishes whenever a non-null response arrives, even when no
                    // inputHelper is set.
                    this.fragment.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
