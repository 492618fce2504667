/*
 * An action run by suspending, with Density's unit conversions available to implementers.
 */
package unnamed

import androidx.compose.ui.unit.Density

interface SuspendingAction : Density {
    suspend fun execute(): Any?
}
