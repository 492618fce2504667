/*
 * Wraps an icon category as a delegate-adapter item: the label is its identity, and a Content pair
 * of label and cover is the value compared for content changes.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class IconCategoryView(val label: String, val cover: String) : DelegateAdapterItem {

    override fun id(): Any = label

    override fun content(): Any = Content(label, cover)

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is IconCategoryView &&
                label == other.label &&
                cover == other.cover
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + cover.hashCode()
        // searchFilters is always null and adds nothing.
        result = 31 * result
        return result
    }

    override fun toString(): String =
        "IconCategoryView(label=$label, cover=$cover, searchFilters=null)"

    inner class Content(val label: String, val cover: String) {

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is IconCategoryView.Content &&
                    label == other.label &&
                    cover == other.cover
        }

        /**
         * Only the cover is hashed, so Contents differing just by label share a hash, which still
         * agrees with equals.
         */
        override fun hashCode(): Int {
            var result = cover.hashCode()
            result = 31 * result
            return result
        }
    }
}
