package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A creation shown while the list is in selection mode; [creation] carries whether it is selected.
 * Same id as the plain creation, so entering or leaving selection mode updates the row in place.
 */
data class SelectableCreationItem(val creation: CreationView) : DelegateAdapterItem {
    override fun id(): Any = creation.id
    override fun content(): Any = creation
}
