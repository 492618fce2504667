/*
 * Adapts a one-argument Kotlin function for the digital credential controller: when invoked with a
 * pending credential handle, it forwards that handle, the stored cancellation signal and the
 * stored controller to a static helper on the controller class, and returns that helper's result.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;

public final class CancelHandleCallback implements kotlin.jvm.functions.Function1 {
    public final CancellationSignal cancellationSignal;
    public final CredentialProviderGetDigitalCredentialController controller;

    public CancelHandleCallback(CancellationSignal cancellationSignal, CredentialProviderGetDigitalCredentialController controller) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        CredentialProviderGetDigitalCredentialController controller = this.controller;
        return CredentialProviderGetDigitalCredentialController.$r8$lambda$42KrmWHVmTbDLoSyLGZlQ0lLk_g(this.cancellationSignal, controller, (PendingGetCredentialHandle) obj);
    }
}
