package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The description row at the top of a collection's grid. */
data class CollectionDescriptionItem(val description: String) : DelegateAdapterItem {

    // One description row per list.
    override fun id(): Any = 1

    override fun content(): Any = description
}
