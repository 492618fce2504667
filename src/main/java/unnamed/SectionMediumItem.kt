/*
 * Holds a section title as an adapter item, along with a flag for a gap.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SectionMediumItem(
    val titleLabel: String,
    val showGap: Boolean,
) : DelegateAdapterItem {
    /**
     * The id is the title's hash, so two items with equal titles share an id even when their
     * showGap values differ.
     */
    override fun id(): Any {
        return titleLabel.hashCode()
    }

    override fun content(): Any {
        return titleLabel
    }

    override fun toString(): String {
        return "SectionMediumView(titleLabel=$titleLabel, showGap=$showGap)"
    }
}
