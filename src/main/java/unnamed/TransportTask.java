/*
 * Runnable that calls one of two static TransportManager methods on the stored manager: kind 0
 * calls e, and any other kind calls a.
 */
package unnamed;

import com.google.firebase.perf.transport.TransportManager;

public final class TransportTask implements Runnable {
    public final byte kind;
    public final TransportManager manager;

    public TransportTask(TransportManager transportManager, byte b) {
        this.kind = b;
        this.manager = transportManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TransportManager.e(this.manager);
                return;
            default:
                TransportManager.a(this.manager);
                return;
        }
    }
}
