package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Slots must number below 65536 so the cleaned count fits in the low 16 bits.
 */
abstract class PointerSegment<S : PointerSegment<S>>(
    @JvmField val id: Long,
    prev: S?,
    pointers: Int
) : ConcurrentListNode<S>(prev), RemovableNode {
    /**
     * The number of cleaned slots and pointers to this segment.
     * The number of cleaned slots is kept in the low 16 bits,
     * the number of pointers in the bits above them.
     */
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = pointers shl POINTERS_SHIFT

    /**
     * Checks whether all slots were cleaned and this segment is not the last one.
     */
    override val isRemoved: Boolean
        get() = UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset) == maxSlots && next != null

    /**
     * Decrements the number of pointers and returns `true` if the segment became removed.
     */
    fun decPointers(): Boolean =
        cleanedAndPointersUpdater.addAndGet(this, -POINTERS_INCREMENT) == maxSlots && next != null

    /**
     * Is invoked when a particular slot is cleaned; removes the segment once all slots are cleaned.
     */
    fun onSlotCleaned() {
        // Equal to maxSlots only when no pointers remain. Otherwise decPointers reports the
        // removal when the last pointer goes.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots) {
            remove()
        }
    }

    /**
     * Tries to increment the number of pointers, and returns `true` on success.
     * It fails if this segment is already removed.
     */
    fun tryIncPointers(): Boolean {
        var current: Int
        do {
            current = UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset)
            // A removed segment must never gain a pointer again.
            if (current == maxSlots && next != null) return false
        } while (!UnsafeHolder.unsafe.compareAndSwapInt(this, cleanedAndPointersOffset, current, current + POINTERS_INCREMENT))
        return true
    }

    /**
     * Returns the maximal number of slots in this segment.
     */
    abstract val maxSlots: Int

    abstract fun onCancellation(index: Int, context: CancellationContext)

    companion object {
        // Both the updater and the raw offset address the same field by name, so renaming the
        // field breaks both.
        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<PointerSegment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(PointerSegment::class.java, "cleanedAndPointers\$volatile")

        @JvmField
        val cleanedAndPointersOffset: Long =
            UnsafeHolder.unsafe.objectFieldOffset(PointerSegment::class.java.getDeclaredField("cleanedAndPointers\$volatile"))
    }
}

/**
 * The number of pointers is stored above the low 16 bits of the state.
 */
private const val POINTERS_SHIFT = 16

/** Number increment in the [POINTERS_SHIFT] bits. */
private const val POINTERS_INCREMENT: Int = 1 shl POINTERS_SHIFT
