/*
 * Subscribes at most once per process: the first onStateChanged call on any instance keeps the
 * state as subscriber and runs a DispatchRunnable on a single named background thread. Loading
 * changes are ignored, and the config names the Firebase messaging class as its adapter.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class FirebasePushSubscription(item: ConfigurableItem) : VisibilityListener2 {
    var subscriber: SurveyManager? = null
    val config = LoggerAdapter().apply {
        this.delegate = item
        this.adapter = "com.google.firebase.messaging.FirebaseMessaging"
    }
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("PostHogPushSub"))

    override fun onLoadingChanged(isLoading: Boolean) = Unit

    @Synchronized
    override fun onStateChanged(state: AnalyticsTracker3) {
        // The flag is in the companion object, so later state changes on every instance return
        // here.
        if (!subscribed.compareAndSet(false, true)) return
        subscriber = state as SurveyManager

        // Failures to schedule the task are ignored
        try {
            executor.execute(DispatchRunnable(this, 19))
        } catch (e: Throwable) {
        }
    }

    companion object {
        val subscribed = AtomicBoolean()
    }
}
