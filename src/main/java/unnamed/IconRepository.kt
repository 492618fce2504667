package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Stock icons: pages of an icon list and one icon's detail, as the icon screens show them. */
interface IconRepository {
    /**
     * Loads page [page] of [pageSize] icons of author [authorId]. [previous] is the list shown so
     * far; the page returned holds the whole list to show, previous items included.
     */
    suspend fun loadIcons(authorId: Int, page: Int, pageSize: Int, previous: List<DelegateAdapterItem>): ResultWrapper<IconPage>

    /** The icon [id] with the rows its detail screen lists; null when there is no such icon. */
    suspend fun loadIconDetail(id: Int): ResultWrapper<WrapperIconView?>
}
