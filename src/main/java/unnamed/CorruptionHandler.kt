/*
 * Turns a DataStore CorruptionException into a replacement value of type T.
 */
package unnamed

import androidx.datastore.core.CorruptionException

interface CorruptionHandler<T> {
    fun handleCorruption(exception: CorruptionException): T
}
