/*
 * Every instance reports the same id, the class name string, while content returns a new Any on
 * each call.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class EmptyDelegateItem : DelegateAdapterItem {
    override fun id(): Any = EmptyDelegateItem::class.toString()

    override fun content(): Any = Any()
}
