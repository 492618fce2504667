/*
 * A list item with a constant id, whose content pairs enabled with blockedReason, so a change in
 * either field changes the content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AddShotChipItem(
    val enabled: Boolean,
    val blockedReason: String?
) : DelegateAdapterItem {

    override fun id() = "add_shot_chip"

    override fun content() = enabled to blockedReason

    override fun toString() = "AddShotChipView(enabled=$enabled, blockedReason=$blockedReason)"
}
