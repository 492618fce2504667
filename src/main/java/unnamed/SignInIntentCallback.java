/*
 * Adapts a one-argument function to the sign-in intent controller. invoke casts its argument to a
 * PendingIntent and passes it, with the cancellation signal and controller captured at
 * construction, to a static helper of CredentialProviderGetSignInIntentController, returning that
 * helper's result. An argument that is not a PendingIntent throws ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

public final class SignInIntentCallback implements OneArgFunction {
    public final CancellationSignal cancellationSignal;
    public final CredentialProviderGetSignInIntentController controller;

    public SignInIntentCallback(CancellationSignal cancellationSignal, CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController) {
        this.cancellationSignal = cancellationSignal;
        this.controller = credentialProviderGetSignInIntentController;
    }

    @Override
    public final Object invoke(Object obj) {
        PendingIntent pendingIntent = (PendingIntent) obj;
        return CredentialProviderGetSignInIntentController.$r8$lambda$P3KINCDT6Fp6ZWli2H0uWtoWuiQ(this.cancellationSignal, this.controller, pendingIntent);
    }
}
