/*
 * List item identified by messageId, 0 by default; content() returns a new object on each call.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class NoResultsView @JvmOverloads constructor(
    val messageId: Int = 0
) : DelegateAdapterItem {
    override fun id() = messageId
    override fun content() = Any()
}
