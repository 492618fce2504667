/*
 * Captures a sign-in controller and a GetCredentialException, so the failure is handled later when
 * run is called. Kind 0 passes both to one static controller method, and any other kind passes
 * them to the other.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class SignInFailureRunnable implements Runnable {
    public final byte kind;
    public final CredentialProviderBeginSignInController controller;
    public final GetCredentialException exception;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CredentialProviderBeginSignInController.$r8$lambda$hxvlTH6p_6Q13m2wUQfJXWRStzQ(controller, exception);
                break;
            // Every nonzero kind takes this branch, not just 1.
            default:
                CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk(controller, exception);
                break;
        }
    }

    public SignInFailureRunnable(CredentialProviderBeginSignInController credentialProviderBeginSignInController, GetCredentialException getCredentialException, byte b) {
        this.kind = b;
        this.controller = credentialProviderBeginSignInController;
        this.exception = getCredentialException;
    }
}
