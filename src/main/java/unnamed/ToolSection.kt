package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One action row of a resource's "use image / use video" list: a tool that opens [useCase], or the
 * recreate action, which carries no use case and is handled by [type].
 */
data class ToolSection(
    val id: String,
    val iconRes: Int,
    val title: String,
    val type: Type,
    val useCase: UseCaseView?,
) : DelegateAdapterItem {

    enum class Type { TOOL, RECREATE }

    override fun id(): Any = id

    override fun content(): Any = this
}
