/*
 * A row item for one share option: id() keys the row by its ShareOption.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ShareOptionView(
    val id: ShareOption,
    val iconRes: Int,
    val labelRes: Int,
    val enabled: Boolean,
    val tintWithForeground: Boolean
) : DelegateAdapterItem {

    override fun id(): Any = id

    override fun accessibilityLabel(): String = "ShareOption: ${id.name}"

    /**
     * Every field except the id goes into content, so a change to any of them counts as changed
     * content.
     */
    override fun content(): Any = Content(iconRes, labelRes, enabled, tintWithForeground)

    data class Content(
        val iconRes: Int,
        val labelRes: Int,
        val enabled: Boolean,
        val tintWithForeground: Boolean
    )
}
