// Written from its callers: ImageFullScreenFragmentViewModel's state (a mutable state holder and its read-only view).
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

typealias MutableStateHolder<T> = MutableStateFlow<T>

fun <T> MutableStateHolder(value: T): MutableStateHolder<T> = MutableStateFlow(value)

class ReadOnlyStateHolder<T>(source: StateFlow<T>) : StateFlow<T> by source
