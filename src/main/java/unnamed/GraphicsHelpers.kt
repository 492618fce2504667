package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Helpers the list screens call by this name. */
object GraphicsHelpers {
    /** [items] with the loading row (shown while the next page loads) added at the end. */
    @JvmStatic
    fun appendPlaceholderItem(items: List<DelegateAdapterItem>): List<DelegateAdapterItem> = items + EmptyDelegateItem()
}
