/*
 * Runnable that holds a credential-manager callback and a byte selector. When run, it passes that
 * callback to one static helper chosen by the selector. Kinds 0 to 2 go to helpers on
 * CredentialProviderPlayServicesImpl, kind 3 goes to one on GetCredentialController, and every
 * other value takes the default branch.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

public final class CallbackRunner implements Runnable {
    /**
     * Set only in the constructor, so one instance takes the same branch each time run is called.
     */
    public final byte kind;
    /**
     * Passed unchanged as the only argument to whichever helper the kind selects.
     */
    public final CredentialManagerCallback callback;

    public CallbackRunner(CredentialManagerCallback credentialManagerCallback, byte kind) {
        this.kind = kind;
        this.callback = credentialManagerCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        // Values above 3, and negative bytes, fall through to the default branch.
        switch (b) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(credentialManagerCallback);
                break;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(credentialManagerCallback);
                break;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(credentialManagerCallback);
                break;
            case 3:
                GetCredentialController.$r8$lambda$Pk2aOlFyA3EIck7KXp7BpFKY4Os(credentialManagerCallback);
                break;
            default:
                ((ResponseUtils.Companion) null).$r8$lambda$A06gwChzcFuhXsKmyMy0CkBHQxI(credentialManagerCallback);
                break;
        }
    }
}
