/*
 * Defines an integer counter kept in native code and addressed by id. The companion loads the
 * native library and creates one NativeSharedCounter the first time it is used. Each CounterHandle
 * sends its increments and reads for its own id to a native counter object.
 */
package unnamed

import androidx.datastore.core.NativeSharedCounter

public interface SharedCounter {
    public fun incrementAndGet(): Int

    public fun getValue(): Int

    public companion object NativeCounterHolder {
        public val nativeCounter: NativeSharedCounter

        init {
            // The library must load before NativeSharedCounter is built, since its native methods
            // depend on it.
            System.loadLibrary("datastore_shared_counter")
            nativeCounter = NativeSharedCounter()
        }
    }

    public class CounterHandle(
        private val nativeCounter: NativeSharedCounter,
        private val counterId: Long
    ) : SharedCounter {
        override fun incrementAndGet(): Int {
            return nativeCounter.nativeIncrementAndGetCounterValue(counterId)
        }

        override fun getValue(): Int {
            return nativeCounter.nativeGetCounterValue(counterId)
        }
    }
}
