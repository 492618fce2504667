/*
 * Computes a lazy value under a lock on the instance, and reads it without locking once it is
 * stored; serializing it writes the computed value.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: Function0<T>) : kotlin.Lazy<T>, Serializable {
    private var initializer: Function0<T>? =
        initializer

    @Volatile
    private var _value: Any? =
        SharedSingletons.UNINITIALIZED_VALUE
    private val lock: Any = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== SharedSingletons.UNINITIALIZED_VALUE) {
                return _v1 as T
            }
            // The value is checked again under the lock so that a thread that waited does not
            // rerun the initializer. If the initializer throws, nothing is stored and the next
            // access tries again.
            return kotlin.synchronized(lock) {
                val _v2 = _value
                if (_v2 !== SharedSingletons.UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Drops the initializer and anything it captured.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== SharedSingletons.UNINITIALIZED_VALUE

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes an InitializedLazy instead.
     */
    private fun writeReplace(): Any = InitializedLazy(value)
}
