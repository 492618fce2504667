/*
 * Builds the Bundle of parameters for a remote event call. buildParameters always sets the event
 * type and app id, and for custom app events it adds a JSON string of events from
 * buildCustomEvents. buildCustomEvents copies the input list, removes deprecated events, reads a
 * flag from the app settings and keeps implicit events only when that flag is set. Both methods
 * first check CrashShield.crashingObjects and pass any Throwable to CrashShield.handleThrowable,
 * so they return null rather than throw.
 */
package unnamed

import android.os.Bundle
import org.json.JSONArray

internal object AppEventParams {
    /**
     * Constructs the parameters for the given event type. For custom app events the events are
     * attached, and null is returned when none of them are kept.
     *
     * @return Parameters for the event, or null.
     */
    @JvmStatic
    fun buildParameters(
        eventType: RemoteEventService.EventType,
        appId: String?,
        appEvents: List<LoggedAppEvent>
    ): Bundle? {
        if (CrashShield.crashingObjects.contains(AppEventParams::class.java)) {
            return null
        }
        try {
            val parameters = Bundle()
            parameters.putString("event", eventType.toString())
            parameters.putString("app_id", appId)
            if (RemoteEventService.EventType.CUSTOM_APP_EVENTS != eventType) {
                return parameters
            }

            val customEventsArray = buildCustomEvents(appId, appEvents)
            // An empty array yields null rather than a Bundle with no events, for example when
            // every event is implicit and the flag is off.
            if (customEventsArray!!.length() == 0) {
                return null
            }
            parameters.putString("custom_events", customEventsArray.toString())
            return parameters
        } catch (t: Throwable) {
            CrashShield.handleThrowable(AppEventParams::class.java, t)
        }
        return null
    }

    fun buildCustomEvents(
        appId: String?,
        appEvents: List<LoggedAppEvent>
    ): JSONArray? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        try {
            val eventsArray = JSONArray()
            // The work is done on a copy, so the removal below acts on this list and not on the
            // caller's.
            val events = ArrayList(appEvents)
            DeprecatedEventRegistry.removeDeprecatedEvents(events)
            var restrictiveDataFilterEnabled = false
            if (!CrashShield.crashingObjects.contains(this)) {
                try {
                    // A failure while reading settings is caught here, so events are still built
                    // with the flag left false.
                    val settings = FileStorageKt.queryAppSettings(appId, false)
                    if (settings != null) {
                        restrictiveDataFilterEnabled = settings.implicitLoggingEnabled
                    }
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(this, t)
                }
            }
            for (event in events) {
                // Explicit events always pass, and implicit ones pass only when
                // implicitLoggingEnabled is true. For example, two explicit events and one
                // implicit event with the flag off give an array of two.
                if ((!event.isImplicit() || (event.isImplicit() && restrictiveDataFilterEnabled))) {
                    eventsArray.put(event.toJson())
                }
            }
            return eventsArray
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
        return null
    }
}
