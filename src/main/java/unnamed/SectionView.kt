/*
 * A section header list item with a title and optional action title.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SectionView(
    val title: String = "",
    val actionTitle: String? = null
) : DelegateAdapterItem {

    /**
     * Content holds only the title, so actionTitle never affects it.
     */
    override fun content(): Any = Content(title)

    /**
     * Every section returns this same id, whatever its title.
     */
    override fun id(): Any = SectionView::class.toString()

    override fun accessibilityLabel(): String = "Section: $title"

    data class Content(val title: String)
}
