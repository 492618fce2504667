/*
 * Runs one lock update on a media3 lock manager. It passes the stored enabled and stayAwake flags
 * to WakeLockManager or WifiLockManager, as chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockStateUpdater implements Runnable {
    public final boolean enabled;
    public final boolean stayAwake;
    // 0 updates a wake lock, any other value a Wi-Fi lock
    public final byte kind;
    public final Object manager;
    public LockStateUpdater(Object manager, boolean enabled, boolean stayAwake, byte kind) {
        this.kind = kind;
        this.manager = manager;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        boolean stayAwake = this.stayAwake;
        boolean enabled = this.enabled;
        Object manager = this.manager;
        // The manager is cast at run time, so it must match kind or a ClassCastException is
        // thrown.
        switch (kind) {
            case 0:
                WakeLockManager.c((WakeLockManager) manager, enabled, stayAwake);
                break;
            default:
                WifiLockManager.c((WifiLockManager) manager, enabled, stayAwake);
                break;
        }
    }
}
