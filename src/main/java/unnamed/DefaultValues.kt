/*
 * Holds a zero constant, and initializing the object also constructs IntHolder(0).
 */
package unnamed

object DefaultValues {
    const val DEFAULT_VALUE = 0

    init {
        IntHolder(0)
    }
}
