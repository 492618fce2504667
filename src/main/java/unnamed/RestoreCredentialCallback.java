/*
 * Adapts a restore-credential response into a call to a static handler on
 * CredentialProviderGetRestoreCredentialController, passing along the cancellation signal,
 * executor and callback captured at construction. invoke casts its argument to
 * GetRestoreCredentialResponse, so any other argument fails with ClassCastException before the
 * controller is reached.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;

import java.util.concurrent.Executor;

public final class RestoreCredentialCallback implements mg5 {
    public final CredentialProviderGetRestoreCredentialController controller;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public RestoreCredentialCallback(CredentialProviderGetRestoreCredentialController credentialProviderGetRestoreCredentialController, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.controller = credentialProviderGetRestoreCredentialController;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        CredentialProviderGetRestoreCredentialController credentialProviderGetRestoreCredentialController = this.controller;
        // The controller is passed explicitly because the handler is static, and the handler's
        // return value becomes invoke's result unchanged.
        return CredentialProviderGetRestoreCredentialController.$r8$lambda$RzDSQNuMWPQN0LmT82FX7UtPaM8(credentialProviderGetRestoreCredentialController, this.cancellationSignal, this.executor, this.callback, (GetRestoreCredentialResponse) obj);
    }
}
