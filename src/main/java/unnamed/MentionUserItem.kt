/*
 * A list item for a user mention. id() returns the numeric user id and the accessibility label is
 * displayName. content() returns the item itself, so content comparison covers all four fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class MentionUserItem(
    val id: Long,
    val displayName: String,
    val username: String,
    val avatar: String?
) : DelegateAdapterItem {

    override fun id() = id

    override fun accessibilityLabel(): String = displayName

    override fun content() = this

    override fun toString(): String =
        "MentionUserView(id=$id, displayName=$displayName, username=$username, avatar=$avatar)"
}
