/*
 * Subclasses turn a list of items into WorkManager input Data.
 */
package unnamed

abstract class WorkRequestFactory {
    abstract fun createRequest(items: ArrayList<*>): androidx.work.Data
}
