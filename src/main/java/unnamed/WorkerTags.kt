/*
 * Holds a WorkManager Logger tag built once by tagWithPrefix.
 */
package unnamed

import androidx.work.Logger

object WorkerTags {
    val tag = Logger.tagWithPrefix("WorkerFactory")
}
