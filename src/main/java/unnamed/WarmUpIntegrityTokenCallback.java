/*
 * Completes a warm-up task from the service's reply Bundle. If the client's error parser finds an
 * error in the bundle, the task fails with that exception; otherwise it succeeds with the long
 * stored under "warm.up.sid".
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;

public final class WarmUpIntegrityTokenCallback extends IntegrityCallback {
    public final IntegrityLogger logger = new IntegrityLogger("OnWarmUpIntegrityTokenCallback");
    public final IntegrityServiceClient service;

    public WarmUpIntegrityTokenCallback(IntegrityServiceClient serviceClient, TaskCompletionSource taskCompletionSource) {
        super(serviceClient, taskCompletionSource);
        this.service = serviceClient;
    }

    @Override
    public final void onWarmUpExpressIntegrityToken(Bundle bundle) throws RemoteException {
        super.onWarmUpExpressIntegrityToken(bundle);
        this.logger.log("onWarmUpExpressIntegrityToken", new Object[0]);
        StandardIntegrityException integrityException = this.service.errorParser.parse(bundle);
        if (integrityException != null) {
            // trySetException and trySetResult return false rather than throw when the task is
            // already complete.
            this.completionSource.trySetException(integrityException);
        } else {
            // If the key is absent, Bundle.getLong yields 0, so the result is 0 rather than an
            // error.
            this.completionSource.trySetResult(Long.valueOf(bundle.getLong("warm.up.sid")));
        }
    }
}
