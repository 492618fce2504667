/*
 * Wraps an iterable source so that only one iterator can ever be taken from it, even when several
 * threads ask at once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ConsumableSequence<out T>(sequence: StringIterable<T>) : StringIterable<T> {

    private val sourceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        // getAndSet hands the source to the first caller and leaves null behind, so every later
        // call fails.
        val sourceOrNull = sourceRef.getAndSet(null)

        if (sourceOrNull != null) {
            return sourceOrNull.iterator()
        } else {
            WindowInsetsHandler.throwIllegalState("This sequence can be consumed only once.")
        }
    }
}
