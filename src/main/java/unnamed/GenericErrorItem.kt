/*
 * Represents one fixed error entry for a delegate adapter: every instance has the same id and
 * content, equals any other instance and shares one hash.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class GenericErrorItem : DelegateAdapterItem {

    override fun id(): Any {
        return 1
    }

    override fun content(): Any {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is GenericErrorItem
    }

    /**
     * A constant hash matches equals, under which all instances are equal.
     */
    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "GenericErrorView(messageId=0)"
}
