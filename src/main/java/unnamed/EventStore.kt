/*
 * Keeps events grouped by EventKey in a private map, where each key owns a mutable list that
 * addEvents grows and entries exposes. Each method first checks whether this instance is in
 * CrashShield.pendingReports and, if so, returns at once, with null where a value is expected. Any
 * Throwable inside is handed to CrashShield.reportCrash. Java serialization goes through
 * SerializedProxy, which writeReplace writes and whose readResolve rebuilds a store.
 */
package unnamed

import java.io.ObjectStreamException
import java.io.Serializable

/**
 * Serves as a namespace and data structure internally to track events registered over time.
 */
class EventStore : Serializable {

    /**
     * Events to be recorded and sent, grouped by [EventKey].
     **/
    private val events: HashMap<EventKey, MutableList<EventRecord>>

    /**
     * Copies the caller's map into a new one, so later puts on the caller's map do not reach this
     * store; the lists themselves are shared.
     */
    constructor(events: HashMap<EventKey, MutableList<EventRecord>>) {
        this.events = HashMap()
        this.events.putAll(events)
    }

    constructor() {
        events = HashMap()
    }

    /**
     * Appends [list] to the events stored under [listEntry], creating the entry if missing.
     */
    fun addEvents(listEntry: EventKey?, list: List<EventRecord>?) {
        if (CrashShield.pendingReports.contains(this)) {
            return
        }
        try {
            val containsKey = events.containsKey(listEntry)
            if (!containsKey) {
                // A null key or list throws here and is reported through the catch below; the list
                // is copied, so the caller's list is not aliased.
                events[listEntry!!] = ArrayList(list!!)
            } else {
                val existingList = events[listEntry]
                // For example, existing [a] plus [b, c] becomes [a, b, c].
                existingList?.addAll(list!!)
            }
        } catch (e2: Throwable) {
            CrashShield.reportCrash(this, e2)
        }
    }

    fun entries(): MutableSet<MutableMap.MutableEntry<EventKey, MutableList<EventRecord>>>? {
        if (CrashShield.pendingReports.contains(this)) {
            return null
        }
        try {
            // The live entry set, so changes made through it change the store.
            val entrySet = events.entries
            return entrySet
        } catch (e2: Throwable) {
            CrashShield.reportCrash(this, e2)
            return null
        }
    }

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any? {
        if (CrashShield.pendingReports.contains(this)) {
            return null
        }
        try {
            return SerializedProxy(
                events
            )
        } catch (e2: Throwable) {
            CrashShield.reportCrash(this, e2)
            return null
        }
    }

    class SerializedProxy constructor(private val proxyEvents: HashMap<EventKey, MutableList<EventRecord>>) : Serializable {
        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any {
            return EventStore(proxyEvents)
        }

        companion object {
            private const val serialVersionUID = 20160629001L
        }
    }

    companion object {
        private const val serialVersionUID = 20160629001L
    }
}
