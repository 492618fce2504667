package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * A stock resource row of the stock pickers and author pages (view type 0 of their adapters):
 * the resource's image, its author, whether it is AI-generated, the user's access to it and
 * whether the picker has it selected.
 */
data class ItemSelection(
    val resourceId: Int,
    val aspectRatio: ImageItem2,
    val author: AuthorView? = null,
    val aiGenerated: Boolean = false,
    val access: ResourceContentAccess = ResourceContentAccess.FREE,
    val isSelected: Boolean = false,
) : DelegateAdapterItem {
    /** The key the pickers keep their selections by. */
    val stableId: Int get() = resourceId

    override fun id(): Any = resourceId

    override fun content(): Any = this
}
