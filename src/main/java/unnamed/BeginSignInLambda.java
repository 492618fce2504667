/*
 * Adapts a single-argument Transform call into a static callback on
 * CredentialProviderBeginSignInController. It hands that callback the cancellation signal and
 * controller captured at construction, plus the incoming value typed as BeginSignInResult, and
 * returns whatever the callback returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

public final class BeginSignInLambda implements Transform {
    public final CancellationSignal cancellationSignal;
    public final CredentialProviderBeginSignInController controller;

    public BeginSignInLambda(CancellationSignal cancellationSignal, CredentialProviderBeginSignInController credentialProviderBeginSignInController) {
        this.cancellationSignal = cancellationSignal;
        this.controller = credentialProviderBeginSignInController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is neither a BeginSignInResult nor null fails this cast with
        // ClassCastException before the controller is reached.
        return CredentialProviderBeginSignInController.$r8$lambda$1p_ZE_A12pkutKgK_hdgnOulY6Y(this.cancellationSignal, this.controller, (BeginSignInResult) obj);
    }
}
