package unnamed

import androidx.compose.foundation.MutationInterruptedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

class MutatorMutex {

    @JvmField
    val currentMutator = AtomicReference<Mutator?>(null)

    @JvmField
    val pendingMutations = Mutex()

    /**
     * Makes [mutator] the current mutator and cancels the job of the one it replaces. Throws
     * [CancellationException] if the current mutator has a higher priority.
     */
    fun tryMutateOrCancel(mutator: Mutator) {
        // Retries until the compare-and-set wins, since another caller may swap the mutator
        // between the read and the set.
        while (true) {
            val oldMutator = currentMutator.get()
            // Equal priority preempts; only a strictly higher current priority, by MutatePriority
            // order, rejects the caller.
            if (oldMutator != null && mutator.priority < oldMutator.priority) {
                // Cant preempt the current mutator, stop the call here
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                if (oldMutator != null) {
                    // The old job is cancelled only after the swap succeeds.
                    oldMutator.job.cancel(MutationInterruptedException())
                }
                return
            }
        }
    }

    class Mutator(@JvmField val priority: MutatePriority, @JvmField val job: Job)
}
