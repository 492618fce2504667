package unnamed

/** The command a sharing strategy emits to start or stop the upstream. */
typealias ResourceModel = kotlinx.coroutines.flow.SharingCommand

interface ResourceSource {
    fun observeResources(observable: ObservableValue2<Int>): Flow<ResourceModel>

    /**
     * Shared strategy instances are kept in a companion so every caller reuses the same objects.
     */
    class Defaults {
        companion object {
            val seedValue = kotlinx.coroutines.flow.SharingStarted.Eagerly
            val placeholder = LazilyStartedStrategy()
        }
    }
}
