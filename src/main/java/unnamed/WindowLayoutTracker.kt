/*
 * Maps each incoming window layout info with FoldingFeatureMapper, caches the latest result and
 * forwards it to every registered listener. One ReentrantLock guards the cache and the listener
 * set, and listeners are called while it is held.
 */
package unnamed

import android.content.Context
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.reflection.Consumer2
import java.util.concurrent.locks.ReentrantLock

class WindowLayoutTracker(private val context: Context) : ValueConsumer<WindowLayoutInfo>,
    Consumer2<WindowLayoutInfo> {

    private val lock = ReentrantLock()
    private var lastInfo: LayoutInfo? = null
    private val listeners = mutableSetOf<ValueConsumer<LayoutInfo>>()

    fun addListener(consumer: ValueConsumer<LayoutInfo>) {
        lock.lock()
        try {
            // A new listener gets the cached value at once; if nothing has arrived yet, it waits
            // for the next accept.
            lastInfo?.let { consumer.accept(it) }
            listeners.add(consumer)
        } finally {
            lock.unlock()
        }
    }

    fun removeListener(consumer: ValueConsumer<LayoutInfo>) {
        lock.lock()
        try {
            listeners.remove(consumer)
        } finally {
            lock.unlock()
        }
    }

    override fun accept(value: WindowLayoutInfo) {
        lock.lock()
        try {
            val mapped = FoldingFeatureMapper.mapWindowLayoutInfo(context, value)
            lastInfo = mapped
            listeners.forEach { it.accept(mapped) }
        } finally {
            lock.unlock()
        }
    }
}
