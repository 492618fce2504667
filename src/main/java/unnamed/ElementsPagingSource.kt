/*
 * Supplies the element-specific steps to FilterViewModel2 for ElementEntity lists shown as
 * ElementItem rows. Data comes from the remote getMyElements call, and item loading and retrying
 * go through elementMapper. buildElementList turns entities into rows using the query, the tagged
 * ids and whether the ALL tab is active. API errors are turned into display text here.
 */
package unnamed

import com.daltarel.freepik.R

class ElementsPagingSource(
    private val remoteSource: ElementsRemoteSource,
    private val elementMapper: ElementMapper,
    dataSource: FilterDataSource,
) : FilterViewModel2<ElementTab, ElementEntity, ElementListView.Content.ElementItem>(
    remoteDataSource = dataSource
) {

    /**
     * The current filter is fixed at MY_ELEMENTS, while the default filter is ALL.
     */
    override fun getCurrentFilter(): ElementTab = ElementTab.MY_ELEMENTS

    override fun fetchItems(
        entities: List<ElementEntity>,
        params: LoadLorasCoroutine,
    ) = elementMapper.loadItems(entities, params)

    override fun getDefaultFilter(): ElementTab = ElementTab.ALL

    override fun buildItems(
        list: List<ElementEntity>,
        filter: ElementTab,
        currentQuery: String?,
        taggedElements: Set<Long>,
    ): ArrayList<ElementListView.Content.ElementItem> = buildElementList(
        list,
        currentQuery,
        taggedElements,
        filter == ElementTab.ALL,
        ElementListView.Content::ElementItem,
        elementMapper::loadItem,
        elementMapper::retryItem
    )

    override fun loadData(
        params: LoadLorasCoroutine,
    ) = remoteSource.api.getMyElements(params)

    /**
     * NetworkError2 and a non-empty MessageError keep their own text, with NetworkError2's text
     * resolved through the resource provider. A MessageError with empty text, and any error not
     * listed, shows the server-overload string.
     */
    override fun resolveLabel(error: ApiError): String = when (error) {
        is ApiError.NetworkError2 -> elementMapper.resourceProvider.resolveMessage(error.message)
        is ApiError.Unauthorized -> elementMapper.resourceProvider.getString(R.string.error_unauthorized)
        is ApiError.NetworkError -> elementMapper.resourceProvider.getString(R.string.error_network_error)
        is ApiError.RateLimit -> elementMapper.resourceProvider.getString(R.string.error_rate_limit)
        is ApiError.MessageError -> error.message.ifEmpty {
            elementMapper.resourceProvider.getString(R.string.error_server_overload)
        }

        else -> elementMapper.resourceProvider.getString(R.string.error_server_overload)
    }
}
