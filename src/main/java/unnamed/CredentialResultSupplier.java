/*
 * Defers a call into CredentialProviderFrameworkImpl until invoke runs; the kind byte picks which
 * of two static helpers receives the stored callback.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;
import kotlin.jvm.functions.Function0;

public final class CredentialResultSupplier implements Function0 {
    public final byte kind;
    public final CredentialManagerCallback callback;

    public CredentialResultSupplier(CredentialManagerCallback credentialManagerCallback, byte b) {
        this.kind = b;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        CredentialManagerCallback callback = this.callback;
        // Kind 0 uses a, and every other value falls through to e, so an unexpected kind is not
        // rejected.
        switch (kind) {
            case 0:
                return CredentialProviderFrameworkImpl.a(callback);
            default:
                return CredentialProviderFrameworkImpl.e(callback);
        }
    }
}
