/*
 * Base for main-thread dispatchers that also support delay; each one offers an immediate variant
 * and names itself by how it relates to the loaded main dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class MainCoroutineDispatcher : CoroutineDispatcher(), Delay {

    abstract val immediate: HandlerDispatcher

    override fun toString(): String {
        val defaultDispatcher = Dispatchers.Default
        val main = MainDispatcherLoader.dispatcher
        val name = if (this === main) "Dispatchers.Main" else {
            var immediateDispatcher: HandlerDispatcher? = null
            // Reading main.immediate may throw UnsupportedOperationException. The exception is
            // swallowed and the match simply fails, so the name falls back to the class name and
            // hex address.
            try {
                immediateDispatcher = main.immediate
            } catch (e: UnsupportedOperationException) {
            }
            if (this === immediateDispatcher) {
                "Dispatchers.Main.immediate"
            } else null
        }
        if (name != null) {
            return name
        }
        return StringBuilder(javaClass.simpleName).append('@').append(this.hexAddress).toString()
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        1.checkParallelism()
        return this
    }
}
