package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Heading of a tool chat: the tool's title and description (string resources) and icon, with the
 * name of the chosen use case.
 */
data class GenerationInfoItem(
    val serviceTitle: Int,
    val useCaseName: String,
    val detailedView: Int,
    val iconRes: Int,
) : DelegateAdapterItem {
    override fun id(): Any = "generation_info"

    override fun content(): Any = this
}
