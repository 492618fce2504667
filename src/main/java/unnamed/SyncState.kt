/*
 * Exposes one lock object for callers to synchronize on.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class SyncState {
    @JvmField
    val lock = Any()

    init {
        LinkedHashMap<Any?, Any?>()
        LinkedHashSet<Any?>()
    }
}
