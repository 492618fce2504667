/*
 * Runnable that, when run, passes the stored CredentialManagerCallback to one of two static
 * helpers on CredentialProviderPlayServicesImpl.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CredentialCallbackRunnable implements Runnable {
    public final CredentialManagerCallback get;
    public final byte set;

    public CredentialCallbackRunnable(CredentialManagerCallback credentialManagerCallback, byte kind) {
        this.set = kind;
        this.get = credentialManagerCallback;
    }

    @Override
    public final void run() {
        byte kind = this.set;
        CredentialManagerCallback credentialManagerCallback = this.get;
        // Kind 0 picks the first helper; any other kind, including negative bytes, picks the
        // second. Each run repeats the call.
        switch (kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(credentialManagerCallback);
                return;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(credentialManagerCallback);
                return;
        }
    }
}
