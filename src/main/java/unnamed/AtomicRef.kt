/*
 * Holds one volatile reference b that is changed in place through its field offset, by
 * compare-and-set, swap or plain set. When policy is not None, each of these operations also
 * passes the old and new values through Objects.toString.
 */
package unnamed

import java.util.Objects

class AtomicRef<T>(@Volatile @JvmField var b: T, @JvmField val policy: LogPolicy) {

    /**
     * Matching is by reference identity, not equals, so an expect that is equal but a distinct
     * object makes this return false without changing b.
     */
    fun compareAndSet(expect: T, update: T): Boolean {
        var success = false
        while (true) {
            if (UnsafeHolder.unsafe.compareAndSwapObject(this, VALUE_OFFSET, expect, update)) {
                success = true
                break
            }
            // Retry only while the field still holds the expected value
            if (UnsafeHolder.unsafe.getObjectVolatile(this, VALUE_OFFSET) !== expect) {
                break
            }
        }
        // Trace hook: values are only stringified when a policy other than None is set
        if (success && policy !== LogPolicy.None) {
            Objects.toString(expect)
            Objects.toString(update)
        }
        return success
    }

    @Suppress("UNCHECKED_CAST")
    fun getAndSet(newValue: T): T {
        return (UnsafeHolder.unsafe.getAndSetObject(this, VALUE_OFFSET, newValue) as T)
            .also {
                if (policy !== LogPolicy.None) {
                    Objects.toString(newValue)
                    Objects.toString(it)
                }
            }
    }

    fun set(newValue: T) {
        b = newValue
        if (policy !== LogPolicy.None) {
            Objects.toString(newValue)
        }
    }

    override fun toString(): String = b.toString()

    companion object {
        // Looks up the offset by the literal field name "b" when the class is initialised, so
        // renaming that property breaks every operation that uses this offset.
        @JvmField
        val VALUE_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(AtomicRef::class.java.getDeclaredField("b"))
    }
}
