package unnamed

// Battery Tracker based constants
object BatteryTrackerTags {
    /**
     * Built once, the first time the object is touched.
     */
    val TAG = Logger2.createTag("BatteryChrgTracker")
}
