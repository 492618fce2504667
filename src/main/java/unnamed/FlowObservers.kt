package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * The screens' names for [FlowObserver]'s calls: each collects one mapped field of a state flow
 * while the owner is at least STARTED (or the given state) and acts when that field changes.
 */
object FlowObservers {
    @JvmStatic
    fun <T, R> collect(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, action: (R) -> Unit) =
        FlowObserver.observe(flow, owner, mapper, Lifecycle.State.STARTED, action)

    @JvmStatic
    fun <T, R> collectAtState(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
        FlowObserver.observe(flow, owner, mapper, state, action)

    @JvmStatic
    fun <T, R> collectMapped(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, action: (R) -> Unit) =
        FlowObserver.observe(flow, owner, mapper, Lifecycle.State.STARTED, action)

    @JvmStatic
    fun <T, R> collectMappedInState(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
        FlowObserver.observe(flow, owner, mapper, state, action)
}
