package content

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import unnamed.SearchResult

/** One stock resource in a list of results, with whether the user likes it. */
data class ContentItem(
    val result: SearchResult,
    val slug: String? = null,
    val isLiked: Boolean = false,
) : DelegateAdapterItem {
    val id: Int get() = result.id

    override fun id(): Any = result.id
    override fun content(): Any = this
}
