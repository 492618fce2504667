/*
 * Builds a ConsumableSequence from an iterator, or from a nullable seed and a next-function.
 */
package unnamed

public fun <T> Iterator<T>.asFlow(): ConsumableSequence<T> {
    return SequenceWrapper(object : ConsumableSequence<T> {
        // Every call returns this same iterator, so its items can be consumed only once.
        override fun iterator(): Iterator<T> = this@asFlow
    })
}

public fun <T : Any> singleOrEmptyFlow(nextFunction: (T) -> T?, seed: T?): ConsumableSequence<T> {
    if (seed == null) {
        return EmptyConsumableSequence
    }
    return SeededSequence({ seed }, nextFunction)
}
