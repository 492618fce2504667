/*
 * Parses a JSON object of events into entries and collects them in a shared set that is safe to
 * use across threads. Each top-level key becomes an eventKey, and its nested object gives a
 * comma-separated tag list under "k" and a value under "v". Parsed entries are added to the
 * companion's pendingEvents. Both accessors go through CrashShield and return null when it flags
 * the class or object as crashing, or when the read throws.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONObject

class ConfigEntry(
    val eventKey: String,
    val tags: List<String>,
    val value: String
) {
    companion object {
        val pendingEvents = CopyOnWriteArraySet<ConfigEntry>()
        internal fun getPendingEvents(): CopyOnWriteArraySet<ConfigEntry>? {
            return if (CrashShield.isObjectCrashing(ConfigEntry::class.java)) {
                null
            } else {
                try {
                    pendingEvents
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(
                        ConfigEntry::class.java,
                        e
                    )
                    null
                }
            }
        }

        object ConfigParser {
            fun parseEvents(json: JSONObject) {
                val iterator = json.keys()
                while (iterator.hasNext()) {
                    val k = iterator.next()
                    val eventInfo = json.optJSONObject(k) ?: continue
                    val tagString = eventInfo.optString("k")
                    val valueString = eventInfo.optString("v")
                    // A key whose value is not an object, or an event with no "k" text, is
                    // skipped; a missing "v" still gives an entry with an empty value.
                    if (tagString.isEmpty()) {
                        continue
                    }
                    // For "a,b" the tags are [a, b]; the pieces are not trimmed.
                    val tags = tagString.split(",")
                    // ConfigEntry does not override equals, so the set keeps two entries with the
                    // same content as separate items.
                    getPendingEvents()!!.add(
                        ConfigEntry(
                            k,
                            tags, valueString
                        )
                    )
                }
            }
        }
    }

    internal fun getEventKey(): String? {
        return if (CrashShield.isObjectCrashing(this)) {
            null
        } else {
            try {
                this.eventKey
            } catch (t: Throwable) {
                CrashShield.handleThrowable(this, t)
                null
            }
        }
    }
}
