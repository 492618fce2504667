package unnamed

// Battery Tracker based constants
object BatteryTrackerTags {
    /**
     * Built once, the first time the object is touched.
     */
    val TAG = androidx.work.Logger.tagWithPrefix("BatteryChrgTracker")
}
