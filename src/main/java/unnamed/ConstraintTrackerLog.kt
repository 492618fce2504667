/*
 * Holds the WorkManager log tag for the constraint tracker, with Logger's prefix added.
 */
package unnamed

object ConstraintTrackerLog {
    @JvmField
    val TAG: String = androidx.work.Logger.tagWithPrefix("ConstraintTracker")
}
