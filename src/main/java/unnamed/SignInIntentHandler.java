/*
 * Adapts a one-argument function call to the sign-in intent controller. The argument is cast to
 * PendingIntent and passed, with the stored cancellation signal and controller, to a static helper
 * on CredentialProviderGetSignInIntentController. The helper's result is returned unchanged.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

public final class SignInIntentHandler implements UnaryFunction {
    public final CancellationSignal cancellationSignal;
    public final CredentialProviderGetSignInIntentController controller;

    public SignInIntentHandler(CancellationSignal cancellationSignal, CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController) {
        this.cancellationSignal = cancellationSignal;
        this.controller = credentialProviderGetSignInIntentController;
    }

    @Override
    public final Object invoke(Object obj) {
        return CredentialProviderGetSignInIntentController.$r8$lambda$P3KINCDT6Fp6ZWli2H0uWtoWuiQ(this.cancellationSignal, this.controller, (PendingIntent) obj);
    }
}
