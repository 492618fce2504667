/*
 * A ValueFlow that is also a FlowCollector, adding buffer access, reset and a non-suspending
 * tryEmit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface ResettableEmitter<T> : ValueFlow<T>, FlowCollector<T> {
  fun getBuffer(): ChannelBuffer?
  fun reset()
  fun tryEmit(value: T): Boolean
  override suspend fun emit(value: T)
}
