package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Collects one mapped field of a screen's state while [owner] is at least in the given state;
 * collection stops below it and restarts from the latest value when the owner comes back. The
 * action runs only when the mapped value changes.
 */
object FlowObserver {
    @JvmStatic
    fun <T, R> observe(
        flow: Flow<T>,
        owner: LifecycleOwner,
        mapper: (T) -> R,
        state: Lifecycle.State = Lifecycle.State.STARTED,
        action: (R) -> Unit
    ) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                flow.map { mapper(it) }.distinctUntilChanged().collect { action(it) }
            }
        }
    }

    @JvmStatic
    fun <T, R> collect(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, action: (R) -> Unit) =
        observe(flow, owner, mapper, Lifecycle.State.STARTED, action)

    @JvmStatic
    fun <T, R> observeField(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, action: (R) -> Unit) =
        observe(flow, owner, mapper, Lifecycle.State.STARTED, action)

    @JvmStatic
    fun <T, R> observeAtLeast(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
        observe(flow, owner, mapper, state, action)

    @JvmStatic
    fun <T, R> observeInState(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
        observe(flow, owner, mapper, state, action)

    @JvmStatic
    fun <T, R> observeFieldAt(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
        observe(flow, owner, mapper, state, action)

    @JvmStatic
    fun <T, R> observeOnState(flow: Flow<T>, owner: LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
        observe(flow, owner, mapper, state, action)

    @JvmStatic
    fun <T, R> observeWhen(
        flow: Flow<T>,
        lifecycleOwner: LifecycleOwner,
        mapper: (T) -> R,
        targetState: Lifecycle.State,
        action: (R) -> Unit
    ) = observe(flow, lifecycleOwner, mapper, targetState, action)
}

/** Flow-first form of the Flow.collectWhenStarted extension. */
fun <T, U> collectWhenStarted(stateFlow: Flow<T>, lifecycleOwner: LifecycleOwner, transform: (T) -> U, onEach: (U) -> Unit) =
    FlowObserver.observe(stateFlow, lifecycleOwner, transform, Lifecycle.State.STARTED, onEach)

/** Flow-first form of the Flow.collectMapped extension. */
fun <T, U> collectMapped(
    stateFlow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    transform: (T) -> U,
    state: Lifecycle.State,
    onEach: (U) -> Unit
) = FlowObserver.observe(stateFlow, lifecycleOwner, transform, state, onEach)

/** Receiver form of [collectMapped]. */
@JvmName("collectMappedOf")
fun <T, U> Flow<T>.collectMapped(
    lifecycleOwner: LifecycleOwner,
    transform: (T) -> U,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: (U) -> Unit
) = FlowObserver.observe(this, lifecycleOwner, transform, state, onEach)

/** Receiver form of [collectWhenStarted]. */
@JvmName("collectWhenStartedOf")
fun <T, U> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, transform: (T) -> U, onEach: (U) -> Unit) =
    FlowObserver.observe(this, lifecycleOwner, transform, Lifecycle.State.STARTED, onEach)

/** Receiver form used by the screens: collects one mapped field while [owner] is at least in [state]. */
fun <T, R> Flow<T>.collectState(
    owner: LifecycleOwner,
    mapper: (T) -> R,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: (R) -> Unit
) = FlowObserver.observe(this, owner, mapper, state, action)

/** [collectState] with the lifecycle state always given. */
fun <T, R> Flow<T>.collectStateAt(owner: LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
    FlowObserver.observe(this, owner, mapper, state, action)

/** [collectState] while [owner] is at least STARTED. */
fun <T, R> Flow<T>.collectOnStarted(owner: LifecycleOwner, mapper: (T) -> R, action: (R) -> Unit) =
    FlowObserver.observe(this, owner, mapper, Lifecycle.State.STARTED, action)
