/*
 * A Binder callback for the express integrity service. It registers itself under the callback
 * interface descriptor and holds the service and a task completion source. When a token or an
 * error arrives, it releases that completion source through the service's task tracker.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IntegrityCallback extends ByteTypedBase {
    public final IntegrityService service;
    public final TaskCompletionSource completionSource;

    public IntegrityCallback(IntegrityService integrityService, TaskCompletionSource taskCompletionSource) {
        super((byte) 0);
        this.service = integrityService;
        // attachInterface binds this Binder to the descriptor string, so queryLocalInterface with
        // that descriptor returns this object itself.
        attachInterface(this, "com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
        this.completionSource = taskCompletionSource;
    }

    @Override
    public void onExpressTokenReady(Bundle bundle) throws RemoteException {
        // Success and error take the same path here. Either callback leads to one release of the
        // same completion source.
        this.service.taskTracker.release(this.completionSource);
    }

    @Override
    public void onExpressTokenError(Bundle bundle) throws RemoteException {
        this.service.taskTracker.release(this.completionSource);
    }
}
