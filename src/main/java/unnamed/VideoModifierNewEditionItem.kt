/*
 * Singleton adapter item whose content is itself and whose id is a fixed string.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

object VideoModifierNewEditionItem : DelegateAdapterItem {
    override fun content(): Any = this
    override fun id(): Any = "video_modifier_new_edition"
}
