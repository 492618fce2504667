package unnamed

/**
 * The AI tools catalogue behind the Tools tab and the chat's tool lookup: callers read only
 * [dataSource]. The untyped members read the same catalogue; the service has no call that
 * changes it, so the two write members refuse.
 */
class ContentRepositoryImpl(
    override val dataSource: AiToolsDataSource,
) : ContentRepository {

    override suspend fun getDetail(): Any? = dataSource.fetchItems()

    /** The catalogue comes whole: page 1 is all of it, later pages are empty. */
    override suspend fun getPage(page: Int): Any? = if (page <= 1) dataSource.getAiTools() else emptyList<AiTool>()

    override suspend fun updateItems(items: List<Any>): Any? =
        throw UnsupportedOperationException("The AI tools catalogue is read-only")

    override suspend fun deleteItems(items: List<Any>): Any? =
        throw UnsupportedOperationException("The AI tools catalogue is read-only")
}
