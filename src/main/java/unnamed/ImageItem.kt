package unnamed

import android.graphics.Bitmap
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One image of a text-to-image generation as the result grid shows it: a placeholder while it
 * is queued ([isDelaying], [isGenerating]), a local preview ([isPreview], [bitmap], [imageData])
 * or the finished creation ([id], [url]). [status] -1 means still delayed and -2 loading; a set
 * [errorMessage] marks the image as failed.
 */
data class ImageItem(
    val id: Long = 0L,
    val status: Int = 0,
    val generationIndex: Int = 0,
    val url: String? = null,
    val imageData: ByteArray? = null,
    val bitmap: Bitmap? = null,
    val isDelaying: Boolean = false,
    val isGenerating: Boolean = false,
    val isPreview: Boolean = false,
    val isPlaceholder: Boolean = false,
    val isCached: Boolean = false,
    val isSelected: Boolean = false,
    val errorMessage: String? = null,
    val errorDetail: String? = null,
) : DelegateAdapterItem {
    /** The address the finished image is downloaded from; null until there is one. */
    fun downloadUrl(): String? = url

    override fun id(): Any = if (id > 0L) id else generationIndex

    override fun content(): Any = this
}
