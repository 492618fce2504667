/*
 * Gives access to a mutable shared flow of Unit that carries only the signal itself, with no data.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

interface StatusFlowProvider {
    fun statusFlow(): MutableSharedFlow<Unit>
}
