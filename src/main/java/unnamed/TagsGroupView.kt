/*
 * Presents a list of detail badges as one delegate-adapter item whose content compares by tags
 * alone.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class TagsGroupView(
    val tags: List<DetailBadge>,
    val wrapChips: Boolean
) : DelegateAdapterItem {
    /**
     * Every instance has the same id, so the adapter sees any two groups as one item and relies on
     * content() to find changes.
     */
    override fun id(): Any = 1

    override fun content(): Any =
        TagsGroupContent(
            tags = tags
        )

    override fun accessibilityLabel(): String =
        "TagsGroup: ${tags.size} tags"

    /**
     * wrapChips is left out, so changing only it leaves contents equal.
     */
    class TagsGroupContent(
        val tags: List<DetailBadge>
    ) {
        // Contents count as equal when they hold the same tags.
        override fun equals(other: Any?): Boolean =
            other is TagsGroupContent && tags == other.tags

        override fun hashCode(): Int = tags.hashCode()
    }
}
