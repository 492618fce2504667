/*
 * A read-only holder of one value, covariant in T.
 */
package unnamed

interface ValueHolder4<out T> {
    val value: T
}
