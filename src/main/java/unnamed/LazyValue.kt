/*
 * Holds a value computed on first read by a supplied function and stored with a compare-and-swap
 * on _value through Unsafe. Serialization writes lazyOf(value) in its place, and direct
 * deserialization is rejected.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class LazyValue<T>(initializer: () -> T) : Lazy2<T>, Serializable {

    companion object {
        /**
         * Field offset of _value, used by the compare-and-swap and the volatile read in the
         * getter.
         */
        @JvmField
        val VALUE_OFFSET: Long =
            UnsafeHolder.unsafe.objectFieldOffset(LazyValue::class.java.getDeclaredField("_value"));
    }

    @Volatile
    private var initializer: (() -> T)?
    @Volatile
    private var _value: Any? = UNINITIALIZED;
    private val finalValue: Any? = UNINITIALIZED;
    init {
        this.initializer = initializer;
    }

    override val value: T
        get() {
            // Once a value is stored, it is returned without touching the initializer.
            val v1: Any? = _value;
            if (v1 !== UNINITIALIZED) {
                return v1 as T;
            }

            var initializerVal: (() -> T)? = initializer;
            if (initializerVal != null) {
                // Several threads reading at once can each run the initializer; only the
                // compare-and-swap decides which result is kept.
                var splitVal: T = initializerVal();
                while (true) {
                    if (UnsafeHolder.unsafe.compareAndSwapObject(this, VALUE_OFFSET, UNINITIALIZED, splitVal)) {
                        initializer = null;
                        return splitVal;
                    }
                    // Another thread stored first, so the loop ends and the getter returns that
                    // stored value.
                    if (UnsafeHolder.unsafe.getObjectVolatile(this, VALUE_OFFSET) !== UNINITIALIZED) {
                        break;
                    }
                }
            }

            return _value as T;
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    @Throws(InvalidObjectException::class)
    private fun readObject(ois: ObjectInputStream): Unit {
        throw InvalidObjectException("Deserialization is supported via proxy only");
    }

    private fun writeReplace(): Any = lazyOf(value);

}

/** Marks a LazyValue whose initializer has not stored a value yet. */
private object UNINITIALIZED
