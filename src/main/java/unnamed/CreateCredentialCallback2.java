/*
 * Function1 that carries a cancellation signal, a public-key credential controller, an executor
 * and a credential-manager callback. When invoked, it hands all four, together with its argument,
 * to a static method of CreatePublicKeyCredentialController and returns whatever that method
 * returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

public final class CreateCredentialCallback2 implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final CreatePublicKeyCredentialController controller;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public CreateCredentialCallback2(CancellationSignal cancellationSignal,
            CreatePublicKeyCredentialController controller, Executor executor,
            CredentialManagerCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to CreateCredentialHandle first, so any other type throws
        // ClassCastException before the controller is reached; a null argument passes the cast.
        return CreatePublicKeyCredentialController.$r8$lambda$qGhktyn4yrwbaYVeRIYX3YUyRnU(
                this.cancellationSignal, this.controller, this.executor, this.callback, (CreateCredentialHandle) obj);
    }
}
