package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One community creation in a style's creations grid (CommunityCreationAdapter). [creation] is
 * kept so a click can open its detail.
 */
data class CommunityCreationItem(
    val id: Long,
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val creation: Creation,
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = this
}
