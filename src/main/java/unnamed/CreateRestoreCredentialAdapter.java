/*
 * Bridges a one-argument callback to the restore-credential controller. When it is invoked with a
 * CreateRestoreCredentialResponse, it passes that response to a static handler on the controller
 * class, along with the controller, cancellation signal, executor and result callback captured at
 * construction. It returns whatever that handler returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

public final class CreateRestoreCredentialAdapter implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final CredentialProviderCreateRestoreCredentialController controller;
    public final CredentialManagerCallback callback;
    public final Executor executor;

    public CreateRestoreCredentialAdapter(CredentialProviderCreateRestoreCredentialController controller, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.controller = controller;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a CreateRestoreCredentialResponse; any other type throws
        // ClassCastException before the handler runs. The four captured fields go to the handler
        // in the same order they were given to the constructor.
        return CredentialProviderCreateRestoreCredentialController.$r8$lambda$3jyegWo_SzKM51yfzJw_QBRMYgg(this.controller, this.cancellationSignal, this.executor, this.callback, (CreateRestoreCredentialResponse) obj);
    }
}
