/*
 * A coroutine dispatcher that sends each block to the shared DefaultScheduler, with a different
 * final flag for yields. Limited parallelism at or above MAX_POOL_SIZE returns this same
 * dispatcher.
 */
package unnamed

import java.lang.Runnable
import kotlin.coroutines.CoroutineContext

object IoDispatcher : CoroutineDispatcherBase() {
    override fun toString() = "Dispatchers.IO"

    override fun dispatch(context: CoroutineContext, block: Runnable) = DefaultScheduler.scheduler.dispatch(block, true, false)

    override fun dispatchYield(context: CoroutineContext, block: Runnable) = DefaultScheduler.scheduler.dispatch(block, true, true)

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcherBase {
        // Zero or a negative value is rejected before any dispatcher is chosen.
        parallelism.requirePositiveParallelism()
        if (parallelism >= MAX_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }

}
