/*
 * Holds two counter states, each created with the value zero.
 */
package unnamed

private object ZeroValues {
    val zeroFlow: ReferenceCounter = createIntState(0)
    val zeroStateFlow: ReferenceCounter = createIntState(0)
}
