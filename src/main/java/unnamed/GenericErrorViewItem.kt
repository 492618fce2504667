/*
 * Generic error list item with a fixed id and content; all instances are equal to each other and
 * share hash 0.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class GenericErrorViewItem : DelegateAdapterItem {

    override fun id() = 1

    override fun content() = 0

    override fun toString() = "GenericErrorView(messageId=0)"

    override fun hashCode() = 0

    override fun equals(other: Any?): Boolean {
        return this === other || (other != null && other is GenericErrorViewItem)
    }

}
