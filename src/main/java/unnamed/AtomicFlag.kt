/*
 * A flag that moves once from 0 to 1 by a compare-and-swap through Unsafe, so tryAcquire returns
 * true only for the first successful caller.
 */
package unnamed

class AtomicFlag {
    // Looked up by name to get its offset for Unsafe
    @Volatile
    private var a = 0

    fun tryAcquire(): Boolean {
        val swapInt = UnsafeHolder.unsafe.compareAndSwapInt(this, valueOffset, 0, 1)

        if (swapInt) {
            LogPolicy.Default
        }

        return swapInt
    }

    fun isSet(): Boolean = a != 0

    override fun toString(): String {
        return isSet().toString()
    }

    companion object {
        /**
         * Offset of field a, resolved once by name; the compare-and-swap in tryAcquire needs it.
         */
        private val valueOffset: Long = UnsafeHolder.unsafe.objectFieldOffset(
            AtomicFlag::class.java.getDeclaredField("a")
        )
    }
}
