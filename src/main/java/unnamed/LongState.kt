package unnamed

/** A long value shared between threads; every read sees the latest write. */
class LongState {
    @Volatile
    var value: Long = 0L
}
