/*
 * An author shown as a list item. Its identity is the id, and its content is judged only by name
 * and avatar, so a change of slug or bottom gap alone never counts as a content change.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AuthorView(
    val id: Int,
    val name: String,
    val slug: String,
    val avatar: String,
    val showBottomGap: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = AuthorContent(name = name, avatar = avatar)

    class AuthorContent(
        val name: String,
        val avatar: String,
    ) {
        override fun equals(other: Any?): Boolean =
            other is AuthorContent && name == other.name && avatar == other.avatar

        // Summing both field hashes keeps equal contents hashing equally, as equals requires.
        override fun hashCode(): Int = avatar.hashCode() + name.hashCode()
    }

    companion object {
        val EMPTY_ID: Int = 0

        val EMPTY = AuthorView(
            id = EMPTY_ID,
            name = "",
            slug = "",
            avatar = "",
            showBottomGap = false,
        )
    }
}
