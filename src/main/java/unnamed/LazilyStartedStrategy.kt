package unnamed

class LazilyStartedStrategy : ResourceSource {

    /**
     * START is emitted once, on the first subscriber, and no stop ever follows.
     */
    override fun observeResources(subscriptionCount: ObservableValue2<Int>): Flow<ResourceModel> =
        LazilyStartedCollector(subscriptionCount)

    override fun toString(): String = "SharingStarted.Lazily"
}
