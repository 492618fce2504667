package unnamed

internal interface ItemSource2 {

    /**
     * The result is nullable, so callers must handle there being no item at globalIndex.
     */
    suspend fun fetchItem(globalIndex: Int): GroupedListItem?

    suspend fun fetchAll(): List<GroupedListItem>
}
