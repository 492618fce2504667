/*
 * Declares how an observed Int becomes a flow of sharing commands, and its Defaults hold an eager
 * start strategy and a lazily started one.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

interface ResourceSource {
    fun observeResources(observable: ObservableValue2<Int>): Flow<SharingCommand>

    class Defaults {
        companion object {
            val seedValue = kotlinx.coroutines.flow.SharingStarted.Eagerly
            val placeholder = LazilyStartedStrategy()
        }
    }
}
