/*
 * Declares an item source with preferences, key lookup, item sets, session creation and an item
 * list; the list state and the default result have fallback implementations.
 */
package unnamed

interface UserDataSource {

    val preferences: SourcePreferences
    /**
     * Wraps the current list, or an empty one when it is null, in a SingleValueFlow with 0 as its
     * second argument.
     */
    fun getItemsState(): ValueFlow<List<ItemModel>> =
        SingleValueFlow(getItemList().orEmpty(), 0)
    fun getItemByKey(key: String): ItemMetadata?
    fun getItemSets(): Set<Set<ItemModel>>?
    fun createSession(
        config: SessionConfig, settings: SessionSettings, options: ItemLoader.Options,
        source: SessionSource, callback: SessionCallback, dispatcher: SessionDispatcher,
    ): Session
    fun getItemList(): ArrayList<ItemModel>?

    suspend fun getDefaultResult(options: ItemLoader.Options): DefaultResult = DefaultResult(0)
}
