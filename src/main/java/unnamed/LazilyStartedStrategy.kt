/*
 * Starts sharing at the first subscriber and never sends a stop command. toString reports the
 * matching SharingStarted name.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class LazilyStartedStrategy : ResourceSource {

    override fun observeResources(subscriptionCount: ObservableValue2<Int>): Flow<SharingCommand> =
        LazilyStartedCollector(subscriptionCount)

    override fun toString(): String = "SharingStarted.Lazily"
}
