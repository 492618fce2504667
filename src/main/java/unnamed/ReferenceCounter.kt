package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ReferenceCounter(
    count: Int,
    val owner: LogPolicy?
) {
    // Looked up by name through the field updater and Unsafe below.
    @Volatile
    @JvmField
    var b: Int = count

    fun release(): Int {
        // Atomic decrement returning the new count; no lower bound is enforced.
        val code = COUNT_UPDATER.decrementAndGet(this)
        return code
    }

    /**
     * Atomic increment returning the new count.
     */
    fun acquire(): Int = COUNT_UPDATER.incrementAndGet(this)

    override fun toString() = "$b"

    companion object {
        /**
         * Both lookups resolve the field by the name "b"; renaming it makes class initialization
         * fail.
         */
        @JvmField
        val COUNT_UPDATER: AtomicIntegerFieldUpdater<ReferenceCounter> =
            AtomicIntegerFieldUpdater.newUpdater(ReferenceCounter::class.java, "b")

        /**
         * Memory offset of the counter field for Unsafe access.
         */
        @JvmField
        val countOffset: Long = UnsafeHolder.unsafe.objectFieldOffset(
            ReferenceCounter::class.java.getDeclaredField("b")
        )
    }
}
