package unnamed

import android.content.IntentFilter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The "open gallery" row of the search-by-image options; [filter] describes what the gallery is
 * opened for. There is one such row, so every instance has the same id.
 */
class OpenGalleryViewItem(val filter: IntentFilter) : DelegateAdapterItem {
    override fun id(): Any = OpenGalleryViewItem::class
    override fun content(): Any = OpenGalleryViewItem::class
}
