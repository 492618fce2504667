/*
 * A ValueFlow that also exposes its current value for synchronous reads.
 */
package unnamed

interface ObservableValue2<T> : ValueFlow<T> {
    val value: T
}
