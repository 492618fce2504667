/*
 * Adapter list item whose id is a fixed string and whose content is the context text.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AgentWorkingItem(val context: String) : DelegateAdapterItem {

    override fun id(): Any = "agent-working"

    override fun content(): Any = context
}
