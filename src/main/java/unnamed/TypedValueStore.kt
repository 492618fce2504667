/*
 * Keeps TypedValue entries and clears them while holding the instance lock.
 */
package unnamed

import android.util.TypedValue

class TypedValueStore {
    val typedValues = mi8<TypedValue>()

    /** Clears all data. */
    fun clear() {
        synchronized(this) { typedValues.c() }
    }
}
