/*
 * Declares composable event hooks: one takes an optional event, the other a target with optional
 * slots.
 */
package unnamed

import androidx.compose.runtime.Composable

interface RestyleEventSink {
    @Composable
    fun sendEvent(event: Any? = null)

    @Composable
    fun sendEventWithTarget(
        target: Int,
        leading: (@Composable () -> Unit)? = null,
        trailing: @Composable () -> Unit = {},
    )
}
