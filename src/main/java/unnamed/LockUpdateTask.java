/*
 * Wraps one lock-state update so it can be queued as a Runnable. The constructor captures a lock
 * manager, a shared AtomicBoolean and two booleans, and run() casts the manager according to the
 * type byte before passing it and the three values to that manager class's static a method.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LockUpdateTask implements Runnable {
   // 0 targets a WakeLockManager, anything else a WifiLockManager.
   public final byte type;
   public final Object lockManager;
   public final AtomicBoolean sharedFlag;
   public final boolean firstFlag;
   public final boolean secondFlag;

   /**
    * The caller must pair type 0 with a WakeLockManager and any other type with a WifiLockManager,
    * or the cast in run() throws ClassCastException.
    */
   public LockUpdateTask(Object lockManager, AtomicBoolean sharedFlag, boolean firstFlag, boolean secondFlag, byte type) {
      this.type = type;
      this.lockManager = lockManager;
      this.sharedFlag = sharedFlag;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
   }

   public final void run() {
      switch (this.type) {
         case 0:
            final WakeLockManager wakeLockManager = (WakeLockManager) this.lockManager;
            final AtomicBoolean wakeFlag = this.sharedFlag;
            final boolean wakeFirst = this.firstFlag;
            final boolean wakeSecond = this.secondFlag;
            WakeLockManager.a(wakeLockManager, wakeFlag, wakeFirst, wakeSecond);
            break;
         default:
            final WifiLockManager wifiLockManager = (WifiLockManager) this.lockManager;
            final AtomicBoolean wifiFlag = this.sharedFlag;
            final boolean wifiFirst = this.firstFlag;
            final boolean wifiSecond = this.secondFlag;
            WifiLockManager.a(wifiLockManager, wifiFlag, wifiFirst, wifiSecond);
      }
   }
}
