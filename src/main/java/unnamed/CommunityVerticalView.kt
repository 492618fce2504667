/*
 * Wraps a community vertical as a delegate adapter item, using its name as both the stable id and
 * the accessibility label.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CommunityVerticalView(val vertical: CommunityVertical) : DelegateAdapterItem {
    override fun id(): Any = vertical.name
    override fun content(): Any = vertical
    override fun accessibilityLabel(): String? = "Vertical: ${vertical.name}"
}
