package unnamed

/** Unsynchronized shared global state. */
object SharedState2 {
    var counter = 0
    /**
     * Being val fixes the list instance, but its contents can still change.
     */
    val entries = EntryList()
}
