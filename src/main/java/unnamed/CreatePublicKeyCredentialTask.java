/*
 * Defers a credential-creation failure so it can run later as a Runnable, routing the stored
 * exception to one of two static controller methods. The constructor only stores the controller,
 * the exception and the selector byte. Run then passes the controller and exception unchanged to
 * the chosen method, so the routing is fixed when the task is built.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class CreatePublicKeyCredentialTask implements Runnable {
    // Selects which controller callback receives the exception
    public final byte kind;
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    public final CreateCredentialException exception;

    /**
     * No argument is checked here, so a null controller or exception reaches the controller method
     * as is.
     */
    public CreatePublicKeyCredentialTask(
            CredentialProviderCreatePublicKeyCredentialController controller, CreateCredentialException exception, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte i = this.kind;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        CreateCredentialException createCredentialException = this.exception;
        // Kind 0 picks the first controller method; any other value, for example 1 or 7, picks the
        // second.
        switch (i) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hifV1KO6O5d6x10tHqihqNqiriQ(
                        credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$bCd5Jy2AYJhGXNLDNqzJGx__OPo(
                        credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
        }
    }
}
