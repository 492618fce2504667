/*
 * Holds one interval's per-index key and type lookups with its content factory.
 */
package unnamed

class DelegateKeyType(
    override val key: (index: Int) -> Any?,
    override val type: (index: Int) -> Any?,
    val factory: ComposableLambdaHolder,
) : KeyedIntervals.Interval
