/*
 * Keeps the user session current by reacting to activity callbacks and to an observed lifecycle
 * owner. It remembers the latest created or resumed activity and refreshes the stored session when
 * an activity resumes and the conditions hold. When the observed lifecycle starts, it clears
 * tracker flags and re-identifies the user. Other callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SessionLifecycleObserver(
    private val sessionManager: SessionStore,
    private val remoteConfig: UserSessionLocalDataSource,
    private val dispatcher: SessionRefresher,
    private val repository: EndUserSessionUseCase,
    private val preferences: ResourceProvider,
    private val analytics: PaywallConfigHelper,
    private val tracker: SessionTracker
) : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Holds the last activity created or resumed; destroying that activity does not clear it.
     */
    var currentActivity: Activity? = null

    /**
     * The immediate main dispatcher runs launched work at once, without posting, when the caller
     * is already on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        //noop
    }

    override fun onActivityPaused(activity: Activity) {
        //noop
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Refresh the token on each resume except in SessionActivity, and only when a session
        // exists and the user is logged in.
        if(activity !is SessionActivity && sessionManager.hasSession() && remoteConfig.isUserSessionActive()) {
            coroutineScope.launch {
                dispatcher.refreshStoredSession()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {
        //noop
    }

    override fun onActivityStarted(activity: Activity) {
        //noop
    }

    override fun onActivityStopped(activity: Activity) {
        //noop
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Tracker flags are cleared at once, before the re-identify coroutine is launched.
            Lifecycle.Event.ON_START -> {
                AnalyticsTracker3.TrackerDefaults.clearFlags()
                coroutineScope.launch {
                    repository.reIdentifyUser()
                }
            }

            else -> {/*noop*/
            }
        }
    }
}
