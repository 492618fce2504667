package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One tool chip offered for an image: the use case it opens, its title, icon and tool type. */
data class ToolItem(
    val useCaseView: UseCaseView,
    val title: String,
    val icon: Int,
    val type: EditorToolType,
) : DelegateAdapterItem {
    override fun id(): Any = useCaseView.id

    override fun content(): Any = this
}
