package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The "take a photo" row of the search-by-image options; there is one, so all compare equal. */
class TakePhotoActionItem : DelegateAdapterItem {
    override fun id(): Any = TakePhotoActionItem::class
    override fun content(): Any = TakePhotoActionItem::class
}
