/*
 * Wraps a Result2 as a delegate-adapter item whose content is the creation and whose id is the
 * creation's id.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CreationWideView(val creation: Result2) : DelegateAdapterItem {
    override fun content(): Any = creation
    /**
     * Equality and hash follow only the wrapped creation, so two wrappers of equal creations
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true else other is CreationWideView && creation == other.creation
    override fun hashCode(): Int = creation.hashCode()
    override fun id(): Any = creation.id
    override fun toString(): String = TextJoiner.join("CreationWideView(creation=", creation, ")")
}
