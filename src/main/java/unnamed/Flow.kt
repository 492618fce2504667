/*
 * Values are delivered by suspending collect into a FlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public interface Flow<out T> {

    public suspend fun collect(collector: FlowCollector<T>)
}
