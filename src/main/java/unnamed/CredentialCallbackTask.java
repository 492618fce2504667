/*
 * Wraps an executor and a credential-manager callback as an Invokable whose result comes from one
 * of several static helpers in the credential library. A kind byte fixed at construction picks the
 * helper. The three final fields are the only state, and each helper receives the same executor
 * and callback.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import java.util.concurrent.Executor;

public final class CredentialCallbackTask implements Invokable {

    // Selects which library callback this task forwards to.
    public final byte kind;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    /**
     * Stores the arguments as given, with no check that kind is a known value, so any unlisted
     * kind reaches the default branch.
     */
    public CredentialCallbackTask(Executor executor, CredentialManagerCallback callback, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to the public-key creation controller, 2 and 3 to the Play Services
        // provider, and 4 to the get-credential controller. The helper's return value is passed
        // back unchanged.
        switch (this.kind) {
            case 0:
                return CreatePublicKeyCredentialController.$r8$lambda$zkGnpDDNsVFwHCJOiX_5XJVtI70(this.executor, this.callback);
            case 1:
                return CreatePublicKeyCredentialController.$r8$lambda$yvnKpwglMNiBQxT4pAHzT8tD_Fs(this.executor, this.callback);
            case 2:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xrkLPQ171M9o_LLsi3Kz8A_1kSE(this.executor, this.callback);
            case 3:
                return CredentialProviderPlayServicesImpl.$r8$lambda$NFvwqGaQl8vK3ul8X_0RI454oIM(this.executor, this.callback);
            case 4:
                return GetCredentialController.$r8$lambda$egT11jQPPywk25a7Okkh__7Vf4U(this.executor, this.callback);
            // Every kind outside 0 to 4, including negative bytes, lands here.
            default:
                return ((ResponseUtils.Companion) null).$r8$lambda$Rj_QcAAEo31zdXJsqOqntcts71A(this.executor, this.callback);
        }
    }
}
