package unnamed

import io.sentry.android.core.d1
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-identifies the user in PostHog on the IO dispatcher and logs any failure.
 */
internal suspend fun MyActivityLifecycleCallbacksImpl.reidentifyUser() {
    // An Exception other than cancellation is logged and not rethrown, so the caller continues.
    try {
        withContext(Dispatchers.IO) {
            userIdentifier.reidentify()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        d1.f("MyActivityLifecycle", "Failed to re-identify user in PostHog", e)
    }
}
