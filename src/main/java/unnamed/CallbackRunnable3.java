/*
 * Runs one deferred callback on a stored target, chosen by the variant byte given at construction.
 * Variants 0 to 2 each call one method on the target. Any other value treats the target as Sentry
 * Android options and passes the cache directory's session.json and previous_session.json to the
 * envelope disk cache.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class CallbackRunnable3 implements Runnable {
  public final byte variant;
  public final Object target;

  public CallbackRunnable3(Object obj, byte variant) {
    this.variant = variant;
    this.target = obj;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // The runtime type of the target must match the variant; otherwise the cast throws
    // ClassCastException.
    switch (this.variant) {
      case 0:
        ((BaseTransientBottomBar) this.target).e();
        return;
      case 1:
        ((Controller2) this.target).callback.dispatch();
        return;
      case 2:
        ((ActionHost) this.target).task.start();
        return;
      default:
        ScopeOptions sentryAndroidOptions = (SentryAndroidOptions) this.target;
        String cacheDirPath = sentryAndroidOptions.getCacheDirPath();
        // Without a cache directory there is no session.json to find, so the callback logs at info
        // level and stops.
        if (cacheDirPath == null) {
          sentryAndroidOptions.getLogger().log(LogLevel2.INFO, "Cache dir is not set, not moving the previous session.");
          return;
        } else {
          io.sentry.cache.f envelopeDiskCache = sentryAndroidOptions.getEnvelopeDiskCache();
          // Only a disk cache of type e is handled: both files are passed to its method e, then
          // its latch f is counted down. Any other cache type does nothing.
          if (envelopeDiskCache instanceof io.sentry.cache.e) {
            int staticValue = io.sentry.cache.e.j;
            ((io.sentry.cache.e) envelopeDiskCache).e(new File(cacheDirPath, "session.json"), new File(cacheDirPath, "previous_session.json"));
            ((io.sentry.cache.e) envelopeDiskCache).f.countDown();
            return;
          }
          return;
        }
    }
  }
}
