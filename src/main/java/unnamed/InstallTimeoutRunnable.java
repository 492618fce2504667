/*
 * Timeout fallback for an ARCore install request. It shares an AtomicBoolean with whatever else
 * can finish the request, and only the first to set it acts. If this runnable wins, it logs that
 * the request timed out and passes the activity and callback to com.google.ar.core.w.e.
 */
package unnamed;

import android.util.Log;

import com.google.ar.core.InstallActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InstallTimeoutRunnable implements Runnable {
  /**
   * Shared claim flag; once true, no later holder runs its handling.
   */
  public final AtomicBoolean handled;
  public final InstallActivity activity;
  public final InstallCallback callback;

  public InstallTimeoutRunnable(TaskRunnable central, InstallActivity installActivity, AtomicBoolean atomicBoolean, InstallCallback callback) {
    this.handled = atomicBoolean;
    this.activity = installActivity;
    this.callback = callback;
  }

  @Override // java.lang.Runnable
  public final void run() {
    AtomicBoolean atomicBoolean = this.handled;
    InstallActivity installActivity = this.activity;
    InstallCallback callback = this.callback;
    // getAndSet(true) checks and claims in one atomic step. If the flag was already set, this run
    // does nothing, so the fallback fires at most once per flag.
    if (!atomicBoolean.getAndSet(true)) {
      Log.w("ARCore-InstallService", "requestInstall timed out, launching fullscreen.");
      com.google.ar.core.w.e(installActivity, callback);
    }
  }
}
