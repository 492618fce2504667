/*
 * Wraps a list of icons as one adapter item with the fixed id 1. Both equality and content compare
 * the icon list element by element, so two instances with equal lists compare as equal.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView

/**
 * Adapter item holding the icons of a series; its id is always 1.
 */
internal class SeriesIconsView(
    val icons: ArrayList<IconView>,
) : DelegateAdapterItem {

    override fun id(): Any = 1

    override fun content(): Any = SeriesIconsContent(icons = icons)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesIconsView) return false
        return icons == other.icons
    }

    override fun hashCode(): Int {
        // 1.hashCode() is 1, so the result is 31 + icons.hashCode(), which matches equals because
        // both ignore everything but icons.
        return 1.hashCode() * 31 + icons.hashCode()
    }

    override fun toString(): String {
        return "SeriesIconsView(id=1, icons=$icons)"
    }

    /**
     * SeriesIconsContent helps to compare the content of the collection
     */
    inner class SeriesIconsContent(
        val icons: ArrayList<IconView>,
    ) {
        /**
         * Accepts any SeriesIconsContent, whichever outer item created it.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is SeriesIconsView.SeriesIconsContent) return false
            return icons == other.icons
        }

        override fun hashCode(): Int {
            return icons.hashCode()
        }
    }
}
