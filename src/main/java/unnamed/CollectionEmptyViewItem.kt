package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The empty row of a list (EmptyViewAdapter draws it): one per list, with no content of its own. */
data object CollectionEmptyViewItem : DelegateAdapterItem {
    override fun id(): Any = "CollectionEmptyView"

    override fun content(): Any = this
}
