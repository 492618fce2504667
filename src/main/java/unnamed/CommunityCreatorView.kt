/*
 * Describes a community creator as a list item whose identity is its id and whose content covers
 * name, avatar, follow state and top-creation count.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal data class CommunityCreatorView(
    val id: Int,
    val username: String,
    val avatar: String?,
    val isFollowed: Boolean,
    val topCreationsCount: Int,
    val previewCreations: ArrayList<Creation>
) : DelegateAdapterItem {

    override fun id() = id

    /**
     * Leaves out id and previewCreations, so content equality ignores changes to the preview
     * creations.
     */
    override fun content() = CommunityCreatorContent(
        username = username,
        avatar = avatar,
        isFollowed = isFollowed,
        topCreationsCount = topCreationsCount)

    class CommunityCreatorContent(
        val username: String,
        val avatar: String?,
        val isFollowed: Boolean,
        val topCreationsCount: Int,
    ) {
        override fun equals(other: Any?): Boolean =
            other is CommunityCreatorContent && username == other.username && avatar == other.avatar &&
                isFollowed == other.isFollowed && topCreationsCount == other.topCreationsCount

        // Combines the same fields that equals compares, multiplying by 31 between each, so equal
        // contents hash alike.
        override fun hashCode(): Int {
            var result = username.hashCode()
            result = result * 31 + (avatar?.hashCode() ?: 0)
            result = result * 31 + isFollowed.hashCode()
            return result * 31 + topCreationsCount
        }
    }
}
