/*
 * Holds a deferred call to one of two static callbacks on the public-key credential controller.
 * The kind byte picks which callback runs when invoke is called, and the stored controller and
 * exception are passed to it. Whatever that callback returns is returned from invoke.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyCreateAction implements NoArgFunction {
    /**
     * 0 selects the first callback; any other value selects the second.
     */
    public final byte kind;
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    /**
     * Given unchanged to whichever callback runs; this action only carries it.
     */
    public final CreateCredentialException exception;

    public PublicKeyCreateAction(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, CreateCredentialException createCredentialException, byte b) {
        this.kind = b;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
        this.exception = createCredentialException;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$iKFfRkDUQzn61dV_PjEc3lKL3iA(this.controller, this.exception);
            default:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$1xal5EcOrqxKwSMl2tXgYESvv4g(this.controller, this.exception);
        }
    }
}
