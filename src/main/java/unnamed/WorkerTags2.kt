package unnamed

/**
 * A tag for logging.
 */
object WorkerTags2 {
    /**
     * Created once, on first access to the object, and shared by every caller.
     */
    val TAG = androidx.work.Logger.tagWithPrefix("InputMerger")
}
