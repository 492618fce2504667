package unnamed

interface ItemSource2 {

    /**
     * A failure carries the ApiError that stopped the fetch.
     */
    suspend fun fetchItem(globalIndex: Int): Result2<ResourceDetail>

    suspend fun fetchAll(): Result2<List<UseCase>>
}
