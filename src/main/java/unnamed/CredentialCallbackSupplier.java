/*
 * Function0 that defers a call into CredentialProviderPlayServicesImpl. The constructor captures
 * an executor, a credential callback and a kind byte. invoke() passes the executor and the
 * callback to one of two static helpers, chosen by that byte, and returns whatever the helper
 * returns.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

public final class CredentialCallbackSupplier implements Function0 {
    public CredentialCallbackSupplier(Executor executor, CredentialManagerCallback credentialManagerCallback, byte b) {
        this.kind = b;
        this.$executor = executor;
        this.$callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Executor executor = this.$executor;
        CredentialManagerCallback credentialManagerCallback = this.$callback;
        // Only kind 0 selects the first helper; every other byte value, not just 1, falls through
        // to the second.
        switch (i) {
            case 0:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xgrl6ZZEG6yNGAU_HQNbfaxXN8I(executor, credentialManagerCallback);
            default:
                return CredentialProviderPlayServicesImpl.$r8$lambda$VsxIaY9CMEklHrOXk5cdkiRsqcE(executor, credentialManagerCallback);
        }
    }

    public final byte kind;
    public final CredentialManagerCallback $callback;
    public final Executor $executor;
}
