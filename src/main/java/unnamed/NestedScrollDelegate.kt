/*
 * Passes fling velocities from a start node to the connection that its dispatchAncestorNodes
 * returns, and keeps a replaceable provider for the coroutine scope. Pre-fling goes to the
 * fallback node when there is no start node or no connection, while post-fling simply yields
 * Velocity.Zero then. The scope accessor throws instead of returning null, so it can only be used
 * after a scope has been attached.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollDelegate {
    var startNode: ScrollConnectionNode? = null
    var fallbackNode: ScrollConnectionNode? = null
    var coroutineScope: CoroutineScope? = null
    /**
     * The default lambda reads the coroutineScope field on every call, so a scope assigned later
     * is still seen.
     */
    var scopeProvider: () -> CoroutineScope? = { coroutineScope }

    suspend fun dispatchPreFling(available: Velocity, delta: Velocity): Velocity {
        // Without an attached ancestor, the fallback node receives the call instead
        val consumed = startNode?.let {
            val connection = it.dispatchAncestorNodes()

            connection
        }

        return if (consumed == null) {
            fallbackNode?.r1(available, delta) ?: Velocity.Zero
        } else {
            startNode
                ?.let {
                    val connection = it.dispatchAncestorNodes()

                    connection
                }
                ?.r1(available, delta)
                ?: Velocity.Zero
        }
    }

    suspend fun dispatchPostFling(delta: Velocity): Velocity {
        val consumed = startNode?.let {
            val connection = it.dispatchAncestorNodes()

            connection
        }

        // Unlike pre-fling, this path has no fallback node.
        return consumed?.O0(delta) ?: Velocity.Zero
    }

    fun coroutineScope(): CoroutineScope? {
        val provider: () -> CoroutineScope? = scopeProvider
        val coroutineScope = provider.invoke()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")

        return coroutineScope
    }
}
