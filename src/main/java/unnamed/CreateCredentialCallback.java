/*
 * Adapts a one-argument function to a static method of CreateDigitalCredentialController, passing
 * along the captured cancellation signal and controller together with the argument.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import kotlin.jvm.functions.Function1;

public final class CreateCredentialCallback implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final CreateDigitalCredentialController controller;

    public CreateCredentialCallback(CancellationSignal cancellationSignal, CreateDigitalCredentialController controller) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to CreateCredentialHandle, so any other type throws
        // ClassCastException; the static method's result is returned as is.
        return CreateDigitalCredentialController.$r8$lambda$Bwqwyg21k0eWuqYQUBONOK5eLJk(this.cancellationSignal, this.controller, (CreateCredentialHandle) obj);
    }
}
