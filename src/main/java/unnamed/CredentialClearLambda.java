/*
 * Captures a cancellation signal, executor and credential callback so that a later
 * clear-credential-state response can be passed, together with them, to a static method on
 * CredentialProviderPlayServicesImpl. invoke casts its argument to ClearCredentialStateResponse,
 * so another type throws ClassCastException, and returns whatever that method returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;

import java.util.concurrent.Executor;

public final class CredentialClearLambda implements OneArgFunction {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public CredentialClearLambda(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(this.cancellationSignal, this.executor, this.callback, (ClearCredentialStateResponse) obj);
    }
}
