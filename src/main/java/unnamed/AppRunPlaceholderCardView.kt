/*
 * Adapter item whose id() is built from family alone, so two placeholders with the same family
 * count as one item.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AppRunPlaceholderCardView(
    val id: Long,
    val family: String,
    val expectedGenerationTime: Int,
    val creationDate: String
) : DelegateAdapterItem {
    override fun id(): Any = "app-run-placeholder-card:$family"

    override fun content(): Any = this
}
