/*
 * Holds a prefixed log tag and one hour in milliseconds (60 × 60 × 1000).
 */
package unnamed

object WorkConstants {
    val TAG: String = androidx.work.Logger.tagWithPrefix("UnfinishedWorkListener")
    const val ONE_HOUR_MS: Int = 3600000
}
