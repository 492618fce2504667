/*
 * A delegate-adapter list item that is identified and compared only by titleLabel. id and hashCode
 * both use the label's hash, and content returns the label itself, so two sections with the same
 * title count as the same item.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SectionSmallView(
    val titleLabel: String
) : DelegateAdapterItem {

    override fun id(): Any {
        return titleLabel.hashCode()
    }

    override fun content(): Any {
        return titleLabel
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SectionSmallView -> false
            titleLabel != other.titleLabel -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return titleLabel.hashCode()
    }

    override fun toString(): String {
        return "SectionSmallView(titleLabel=$titleLabel)"
    }
}
