/*
 * Adapter item returning a new Any for content and id on each call.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class PlaceholderAdapterItem : DelegateAdapterItem {
    override fun content(): Any = Any()
    override fun id(): Any = Any()
}
