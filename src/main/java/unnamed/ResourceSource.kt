package unnamed

interface ResourceSource {
    fun observeResources(observable: ObservableValue2<Int>): ValueStream<ResourceModel>

    /**
     * Shared strategy instances are kept in a companion so every caller reuses the same objects.
     */
    class Defaults {
        companion object {
            val seedValue = SharingStartedEagerly(29.toByte())
            val placeholder = LazilyStartedStrategy()
        }
    }
}
