package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One AI tool row: its numeric tool [id], the title (a string resource name or plain text), an
 * optional description, and what a tap on it does.
 */
data class ToolIdEntry(
    val id: Int,
    val title: String,
    val description: String? = null,
    val filter: ToolFilter = ToolFilter.ALL,
    val onClick: () -> Unit = {},
) : DelegateAdapterItem {
    fun click() = onClick()

    override fun id(): Any = id

    override fun content(): Any = Triple(title, description, filter)
}
