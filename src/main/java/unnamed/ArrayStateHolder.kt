/*
 * Keeps an IntArray in a MutableStateFlow and hands each emitted array to the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class ArrayStateHolder(size: Int) {
  val stateFlow = MutableStateFlow(IntArray(size))

  suspend fun collectValues(action: TableChangeEmitter) {
    stateFlow.collect(action)
  }
}
