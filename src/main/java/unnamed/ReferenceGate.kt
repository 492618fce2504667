/*
 * Gates on one atomic slot. matches succeeds only for the caller that swaps the slot from null to
 * NONE_MARKER, and selectContinuations resets the slot to null and returns no continuations.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

internal class ReferenceGate : ContinuationSelector<MutableStateFlow<*>>() {
    private val state: AtomicReference<Any?> = AtomicReference(null)

    override fun matches(select: MutableStateFlow<*>): Boolean {
        return state.compareAndSet(null, ReplayHelpers.NONE_MARKER)
    }

    override fun selectContinuations(select: MutableStateFlow<*>): Array<Continuation<*>> {
        state.set(null)
        return SlotDefaults.EMPTY_RESUMES
    }
}
