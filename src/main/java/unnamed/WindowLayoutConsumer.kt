/*
 * Translates each incoming WindowLayoutInfo into a WindowLayoutState, caches it and pushes it to
 * every registered listener. One ReentrantLock guards the listener set and the cached state, so
 * adding, removing and delivering never interleave. A listener added after a layout has arrived
 * receives the cached state at once, before it joins the set.
 */
package unnamed

import android.content.Context
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.reflection.Consumer2
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock

/**
 * Consumes [WindowLayoutInfo] and forwards the translated layout to all registered listeners.
 */
class WindowLayoutConsumer(
    private val context: Context
) : Consumer4<WindowLayoutInfo>, Consumer2<WindowLayoutInfo> {
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * A LinkedHashSet delivers to listeners in the order they were added and ignores duplicates.
     */
    private val listeners = LinkedHashSet<Consumer4<WindowLayoutState>>()
    private var latestInfo: WindowLayoutState? = null

    fun addListener(listener: Consumer4<WindowLayoutState>) {
        lock.lock()
        try {
            latestInfo?.let { listener.accept(it) }
            listeners.add(listener)
        } finally {
            lock.unlock()
        }
    }

    fun removeListener(listener: Consumer4<WindowLayoutState>) {
        lock.lock()
        try {
            listeners.remove(listener)
        } finally {
            lock.unlock()
        }
    }

    override fun accept(value: WindowLayoutInfo) {
        lock.lock()
        try {
            val latestInfo = WindowLayoutInfoAdapter.translate(context, value).also {
                latestInfo = it
            }
            listeners.forEach {
                it.accept(latestInfo)
            }
        } finally {
            lock.unlock()
        }
    }
}
