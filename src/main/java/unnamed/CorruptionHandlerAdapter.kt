/*
 * Wraps a function as a DataStore CorruptionHandler and returns whatever it builds from the
 * CorruptionException as replacement data.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class CorruptionHandlerAdapter<T>(private val handler: (CorruptionException) -> T) : CorruptionHandler<T> {

    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return handler(ex)
    }
}
