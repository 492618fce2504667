/*
 * Bundles a cancellation signal, an executor and a credential callback so that a later invoke
 * call, given a Boolean, hands all four values to a static helper on
 * CredentialProviderPlayServicesImpl.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CredentialCallbackInvoker implements mg5 {
    public final CancellationSignal cancellationSignal;
    public final CredentialManagerCallback callback;
    public final Executor executor;

    public CredentialCallbackInvoker(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to Boolean, so any other non-null type throws ClassCastException
        // before the helper is reached.
        return CredentialProviderPlayServicesImpl.$r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(this.cancellationSignal, this.executor, this.callback, (Boolean) object);
    }
}
