/*
 * Adapts a suspending click handler into a CoroutineScope block that only calls it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun suspendClickAction(
        onClick: suspend () -> Unit
    ): suspend CoroutineScope.() -> Unit = { onClick() }
