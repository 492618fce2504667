package unnamed

/**
 * mode is read only in init and is not stored.
 */
class DelegateHolder(delegate: CreationRemoteSource, mode: Byte) {
    val delegate: CreationRemoteSource

    init {
        // Both modes keep the same delegate.
        when (mode) {
            1.toByte() -> this.delegate = delegate
            else -> this.delegate = delegate
        }
    }
}
