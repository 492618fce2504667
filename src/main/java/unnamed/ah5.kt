/*
 * Two-argument function contract that can be called with call syntax through its operator invoke.
 */
package unnamed

interface ah5<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
