package unnamed

import android.graphics.Bitmap
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One generated result (or the placeholder of one still generating) in a generator's results
 * list. [generationTimeExpected] is in seconds and [generationStartTimeMs] in epoch millis, so the
 * adapter can show the time left; [index] is the item's position in its list.
 */
data class ImageGeneratedItem(
    val creationId: Long = 0L,
    val imageUrl: String? = null,
    val bitmap: Bitmap? = null,
    val isLoading: Boolean = false,
    val nsfw: Boolean = false,
    val isSelected: Boolean = false,
    val generationTimeExpected: Int = 0,
    val generationStartTimeMs: Long = 0L,
    val largePreview: String? = null,
    val label: String? = null,
    val errorMessage: String? = null,
    val loadingStatus: String? = null,
    val index: Int = 0,
) : DelegateAdapterItem {

    // Placeholders share creation id 0, so they are told apart by position.
    override fun id(): Any = if (creationId != 0L) creationId else "placeholder:$index"

    override fun content(): Any = this
}
