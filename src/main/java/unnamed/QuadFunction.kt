/*
 * Four-argument function type, contravariant in its inputs and covariant in its result.
 */
package unnamed

interface QuadFunction<in P1, in P2, in P3, in P4, out T> : Function<T> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): T
}
