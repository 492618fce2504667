/*
 * Wraps a list of aspect ratio items and a disabled flag as one adapter entry. id() returns the
 * class itself, so every instance shares one identity. content() returns an inner object whose
 * equality compares the items by their own content() in list order. disabledMessage is not part of
 * that content, so two wrappers that differ only in their message give equal content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AspectRatioWrapperItem(val disabledMessage: String?, val aspectRatios: List<AspectRatioItem>, val disabled: Boolean): DelegateAdapterItem {

    override fun id(): Any {
        return this::class.java
    }

    override fun content(): Any {
        return AspectRatioWrapperContent(aspectRatios, disabled)
    }

    override fun hashCode(): Int {
        return (aspectRatios.hashCode() * 31 + disabled.hashCode()) * 31 + (disabledMessage?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GeneratorAspectRatioWrapperView(aspectRatioList=$aspectRatios, disabled=$disabled, disabledMessage=$disabledMessage)"
    }

    inner class AspectRatioWrapperContent(val aspectRatios: List<AspectRatioItem>, val disabled: Boolean) {

        /**
         * The sum of the item hashes does not depend on order, so lists that are equal in order
         * still get equal hashes, which keeps this consistent with equals.
         */
        override fun hashCode(): Int {
            var hash = 0
            aspectRatios.forEach{
                hash += it.content().hashCode()
            }
            return hash * 31 + disabled.hashCode()
        }

        // Equal when the flags match and every item pair has equal content
        override fun equals(other: Any?): Boolean {
            if (other !is AspectRatioWrapperContent) {
                return false
            }
            val aspectRatioList = other.aspectRatios
            val isDisabled = other.disabled

            if (isDisabled != this.disabled) {
                return false
            }

            // This check is needed because zip stops at the shorter sequence. Without it, a list
            // of 2 items would match a list of 3 whose first two items have equal content.
            if (aspectRatioList.size != aspectRatios.size) {
                return false
            }

            // Pairs the items by position. Because the sequence is lazy, all stops at the first
            // unequal pair and skips the remaining content() calls.
            return aspectRatios.asSequence().zip(aspectRatioList.iterator().asSequence()) { a, b ->
                return@zip a.content() == b.content()
            }.all { it }
        }
    }

}
