/*
 * Runs one of two static CreatePasswordCredentialController methods on the captured controller,
 * chosen by action.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

/**
 * Runnable to perform the logic of CreatePasswordCredentialController.
 */
public final class CredentialRunnable implements Runnable {
    public final byte action;
    public final CreatePasswordCredentialController controller;

    public CredentialRunnable(CreatePasswordCredentialController controller, byte action) {
        this.action = action;
        this.controller = controller;
    }

    @Override public final void run() {
        switch (action) {
            // Only 0 selects the first method; every other byte value, not just 1, falls through
            // to the second.
            case 0:
                CreatePasswordCredentialController.$r8$lambda$YR__lKTBH2zm3HC5e7AY2lh5Xr0(controller);
                break;
            default:
                CreatePasswordCredentialController.$r8$lambda$naIOWdCKAquvY5mpM041Fb8tbi4(controller);
        }
    }
}
