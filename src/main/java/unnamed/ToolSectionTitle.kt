package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Full-width title above one group of tools (images, videos, audio) in the tools grid. Titles
 * carry [ToolFilter.ALL], so they show only on the tab that lists every tool.
 */
data class ToolSectionTitle(
    val title: String,
    val filter: ToolFilter = ToolFilter.ALL,
) : DelegateAdapterItem {
    override fun id(): Any = title

    override fun content(): Any = title
}
