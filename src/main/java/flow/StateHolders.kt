// Written from its callers: ImageFullScreenFragmentViewModel's state (the read-only view of its MutableStateFlow).
package flow

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyStateHolder<T>(source: StateFlow<T>) : StateFlow<T> by source
