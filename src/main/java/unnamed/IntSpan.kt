package unnamed

/**
 * An [IntProgression] range over integers.
 */
internal class IntSpan
/**
 * Creates a range from [start] to [endInclusive] in the integer progression by moving by [step].
 */
internal constructor(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<Int>, ComparableRange<Int> {
    // IntProgression's constructor is internal to the standard library: its public factory builds the same progression.
    private val progression = IntProgression.fromClosedRange(start, endInclusive, step)
    val first: Int get() = progression.first
    val last: Int get() = progression.last
    val step: Int get() = progression.step

    override fun iterator(): IntIterator = progression.iterator()

    override val start: Int
        get() = first

    override val endInclusive: Int
        get() = last

    override fun isEmpty(): Boolean = first > last

    // All empty spans are equal whatever their bounds, so 5..1 equals 1..0. Step is not compared.
    override fun equals(other: Any?): Boolean =
        other is IntSpan && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    // Empty spans share -1 so the hash stays consistent with equals.
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int.  */
        val EMPTY = IntSpan(1, 0, 1)
    }
}
