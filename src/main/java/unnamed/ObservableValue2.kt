package unnamed

/**
 * Implementers must provide value; no other members are added.
 */
interface ObservableValue2<T> : ValueFlow<T> {
    override val value: T
}
