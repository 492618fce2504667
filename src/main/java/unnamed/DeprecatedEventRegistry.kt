/*
 * Keeps an in-memory registry of deprecated app events, built from a fetched settings payload, and
 * removes those events from outgoing lists. loadDeprecatedEvents parses the JSON: keys flagged as
 * deprecated events go into the name set, and other keys become entries that carry their
 * deprecated parameter names. removeDeprecatedEvents filters only while filterEnabled is true.
 * Both methods return early once CrashShield lists them as crashing, and pass other throwables to
 * it.
 */
package unnamed

import com.facebook.FacebookSdk
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet

object DeprecatedEventRegistry {
    @JvmField
    var filterEnabled: Boolean = false

    @JvmField
    val deprecatedEntries = ArrayList<DeprecatedEntry>()

    @JvmField
    val deprecatedEventNames = HashSet<String>()

    class DeprecatedEntry(
        @JvmField var eventName: String,
        @JvmField var deprecatedParams: ArrayList<String>
    )

    @JvmStatic
    fun removeDeprecatedEvents(arrayList: ArrayList<EventItem>) {
        if (CrashShield.crashingObjects.contains(DeprecatedEventRegistry::class.java)) {
            return
        }
        try {
            if (filterEnabled) {
                // Removal goes through the iterator so the list can shrink while it is walked;
                // removing through the list itself would throw ConcurrentModificationException.
                val iterator = arrayList.iterator()
                while (iterator.hasNext()) {
                    if (deprecatedEventNames.contains(iterator.next().getName())) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(DeprecatedEventRegistry::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.crashingObjects.contains(this)) {
            return
        }
        try {
            // A null settings response ends the load and leaves the existing registry as it was.
            val settingResponse = EventQueue.fetchSettings(FacebookSdk.getApplicationId(), false) ?: return
            val str = settingResponse.payload
            if (str != null && str.length > 0) {
                val result = JSONObject(str)
                // Entries are rebuilt on every load, but the name set is only ever added to, so
                // event names from earlier payloads stay in it.
                deprecatedEntries.clear()
                val iterator = result.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val eventObject = result.getJSONObject(key)
                    if (eventObject != null) {
                        if (eventObject.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            val params = eventObject.optJSONArray("deprecated_param")
                            val deprecatedParams = ArrayList<String>()
                            // An event that is not wholly deprecated still gets an entry, with an
                            // empty parameter list when deprecated_param is absent.
                            val entry = DeprecatedEntry(key, deprecatedParams)
                            if (params != null) {
                                entry.deprecatedParams = DeprecatedParamFilterManager.parseStringList(params)
                            }
                            deprecatedEntries.add(entry)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Malformed settings are ignored
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }
}
