/*
 * A writable, resettable observable value with a compare-and-set operation that reports whether
 * the set happened.
 */
package unnamed

interface MutableValue2<T> : ObservableValue2<T>, ResettableEmitter<T> {
  override var value: T

  fun compareAndSet(expected: T, newValue: T): Boolean
}
