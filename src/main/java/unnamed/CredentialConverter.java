/*
 * Puts three credential conversions behind one Function1 and picks among them with the kind byte
 * given at construction.
 */
package unnamed;

import android.credentials.CredentialOption;
import android.service.credentials.Action;
import android.service.credentials.CredentialEntry;

import androidx.credentials.provider.PendingIntentHandler;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;
import kotlin.jvm.functions.Function1;

public final class CredentialConverter implements Function1 {
    public final byte kind;

    public CredentialConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects an Action and kind 1 a CredentialEntry; any other kind expects a
        // CredentialOption. A value of the wrong type for the kind throws ClassCastException.
        switch(this.kind) {
            case 0:
                return BeginGetCredentialUtil.Companion.l((Action)value);
            case 1:
                return BeginGetCredentialUtil.Companion.o((CredentialEntry)value);
            default:
                return PendingIntentHandler.Api34Impl.Companion.a((CredentialOption)value);
        }
    }
}
