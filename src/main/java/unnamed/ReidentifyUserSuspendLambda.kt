package unnamed

import io.sentry.android.core.d1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-identifies the user in PostHog on the IO dispatcher and logs any failure.
 */
internal suspend fun MyActivityLifecycleCallbacksImpl.reidentifyUser() {
    // An Exception here is logged and not rethrown, so the caller continues.
    try {
        withContext(Dispatchers.IO) {
            userIdentifier.reidentify()
        }
    } catch (e: Exception) {
        d1.f("MyActivityLifecycle", "Failed to re-identify user in PostHog", e)
    }
}
