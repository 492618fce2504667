package unnamed

abstract class Counter<Array> {
    abstract fun build(): Array

    /** The current position in the array. */
    abstract var position: Int

    companion object {
        /** Moves the position of [counter] one step forward. */
        @JvmStatic
        fun advance(counter: Counter<*>) {
            // Assigns through the position setter, so any subclass setter logic runs.
            counter.position = counter.position + 1
        }
    }
}
