package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A saved (recent) search shown as a row of the searcher's history list. */
data class SearchQueryItem(val query: String) : DelegateAdapterItem {
    override fun id(): Any = query
    override fun content(): Any = this
}
