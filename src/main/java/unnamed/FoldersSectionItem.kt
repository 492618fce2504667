/*
 * Describes a folders section header as a list item. Its id is the same constant for every
 * instance, and Content gives value equality on title and canCreate.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FoldersSectionView(
    val title: String = "",
    val canCreate: Boolean = false,
) : DelegateAdapterItem {

    class Content(
        val title: String,
        val canCreate: Boolean,
    ) {
        override fun equals(other: Any?): Boolean =
            other is Content && title == other.title && canCreate == other.canCreate

        override fun hashCode(): Int = title.hashCode() * 31 + canCreate.hashCode()
    }

    /**
     * Every instance returns this id, so two sections can be told apart only by content.
     */
    override fun id(): Any = "folders_section"

    override fun content(): Any = Content(
        title = title,
        canCreate = canCreate,
    )

    override fun accessibilityLabel(): String = "Section: $title"
}
