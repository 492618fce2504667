package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One author's stock videos, page by page, as the author's videos tab lists them (the video
 * sibling of [IconRepository]; ResourceContentMapper3.fetchPagedItems is the decompiled body).
 */
interface AuthorVideosRepository {
    /**
     * Page [page] of author [authorId]'s videos. [previous] is the list shown so far; the result
     * holds the whole list to show (the new page ahead of the earlier items, loading rows dropped).
     */
    suspend fun getAuthorVideos(authorId: Int, page: Int, previous: List<DelegateAdapterItem>): ResultWrapper<ContentItems>
}

/** The rows of a paged list, previous pages included. */
data class ContentItems(val items: List<DelegateAdapterItem>)
