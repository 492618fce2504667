package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Runs [action] on each change of one mapped field while [owner] exists (at least CREATED). */
fun <T, R> Flow<T>.observeChanges(owner: LifecycleOwner, mapper: (T) -> R, action: (R) -> Unit) =
    FlowObserver.observe(this, owner, mapper, Lifecycle.State.CREATED, action)

/** Runs [action] on each change of one mapped field while [owner] is at least in [state]. */
fun <T, R> Flow<T>.observeChangesAtLeast(
    owner: LifecycleOwner,
    mapper: (T) -> R,
    state: Lifecycle.State,
    action: (R) -> Unit
) = FlowObserver.observe(this, owner, mapper, state, action)
