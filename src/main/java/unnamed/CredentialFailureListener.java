/*
 * Listens for a Play Services task failure and passes the exception to one of three
 * credential-provider handlers, chosen by a byte. Each handler also receives the cancellation
 * signal, executor and callback captured at construction. Kind 0 goes to the
 * create-restore-credential controller and kind 1 to the get-restore-credential controller. Any
 * other value goes to the Play Services provider implementation.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class CredentialFailureListener implements OnFailureListener {
    public final byte kind;
    public final CancellationSignal cancellationSignal;
    public final CredentialManagerCallback callback;
    public final Executor executor;

    /**
     * The byte comes last here but is the first field set, so the argument order does not follow
     * the field order.
     */
    public CredentialFailureListener(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback, byte b) {
        this.kind = b;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // All three targets get the same four values in the same order; only the receiving class
        // changes with the kind.
        switch (this.kind) {
            case 0:
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$ze7d2_rwDYdgQ7CRcUoA7qz8XOk(this.cancellationSignal, this.executor, this.callback, exc);
                return;
            case 1:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$tO6y8ElnBXVfZNoZjI_XJpiQLZI(this.cancellationSignal, this.executor, this.callback, exc);
                return;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ(this.cancellationSignal, this.executor, this.callback, exc);
                return;
        }
    }
}
