/*
 * Adapter header row keyed by its title with a "header:" prefix; its content is the title alone.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ModelSelectorSectionHeaderView(val title: String) : DelegateAdapterItem {
    override fun id(): Any = "header:" + title
    override fun content(): Any = title
}
