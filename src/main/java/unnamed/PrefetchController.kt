/*
 * Turns prefetch requests into ResultItem handles and hands them to the scheduler of the attached
 * prefetchScope. Every item shares slotLock. An item gets the scheduler as a dispatcher only when
 * it is an ActionDispatcher2. With no scope attached, schedulePrefetch returns NoOpPrefetchHandle
 * and PrefetchSlot.schedule does nothing.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

/**
 * Schedules prefetching of lazy layout items through the attached [prefetchScope].
 */
internal class PrefetchController() {
    var state: EventListener4? = null

    var contentFactory: ((PrefetchRequest) -> Unit)? = null

    @PrefetchApi
    constructor(state: EventListener4, contentFactory: (PrefetchRequest) -> Unit) : this() {
        this.state = state
        this.contentFactory = contentFactory
    }

    inner class PrefetchSlot(private val index: Int) : PrefetchRequest {
        /**
         * Handles scheduled through [schedule].
         */
        private val handles = ArrayList<PrefetchHandle>()

        override val slotIndex: Int
            get() = index

        /**
         * Unlike schedulePrefetch, this handle gets neither constraints nor an item provider
         * callback, and it is only kept in handles. It is not passed to the scheduler here.
         */
        override fun schedule(index: Int) {
            val scope = prefetchScope ?: return
            val lock = slotLock
            handles.add(
                unnamed.ResultItem(
                    index, lock,
                    scope.scheduler as? ActionDispatcher2,
                    null
                )
            )
        }
    }

    var prefetchScope: ItemEvent? = null

    var prefetchCount: Int = 0

    val slotLock = ItemBinding(21.toByte())

    var firstIndex: Int = -1

    var lastIndex: Int = -1

    fun schedulePrefetch(
        index: Int,
        size: Long,
        isNestedPrefetch: Boolean,
        getPrefetchItemProvider: (PrefetchItemProvider) -> Unit
    ): PrefetchHandle {
        val scope = prefetchScope
        return if (scope != null) {
            val scheduler = scope.scheduler
            val isDispatcher = scheduler is ActionDispatcher2
            val dispatcher =
                if (isDispatcher) scheduler as ActionDispatcher2 else null
            val lock = slotLock
            val result = unnamed.ResultItem(
                index, lock, dispatcher,
                getPrefetchItemProvider
            )
            // size is read as a packed Constraints value, so the caller must pass constraints
            // encoded as a Long, not a pixel count.
            result.constraints = Constraints(size)

            if (isDispatcher) {
                // A nested prefetch goes through onEvent2 and any other prefetch through
                // handleEvent. A scheduler that is not an ActionDispatcher2 gets the plain
                // schedule call.
                if (isNestedPrefetch) {
                    (scheduler as ActionDispatcher2).onEvent2(result)
                } else {
                    (scheduler as ActionDispatcher2).handleEvent(result)
                }
            } else {
                scheduler.schedule(result)
            }
            // Records the index of every scheduled prefetch under the named trace counter.
            TraceCounters.setCounter(index, "compose:lazy:schedule_prefetch:index")

            result
        } else {
            NoOpPrefetchHandle
        }
    }

    interface PrefetchHandle {
        fun prioritize()

        fun cancel()
    }

    /**
     * Information about an item that is being prefetched.
     */
    interface PrefetchItemProvider {
        fun getItemKey(index: Int): Long

        fun getItemCount(): Int

        fun getIndex(): Int
    }
}
