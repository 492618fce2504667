package unnamed

import sun.misc.Unsafe

/**
 * The one Unsafe instance that the atomic holders (AtomicRef, AtomicFlag, ReferenceCounter) update
 * their volatile fields through.
 */
object UnsafeHolder {
    @JvmField
    val unsafe: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as Unsafe
    }
}
