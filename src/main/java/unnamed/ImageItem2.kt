package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image as the detail screens show it (stock resources, series items, creations): its
 * addresses, size and flags. Travels between screens as a parcel.
 */
@Parcelize
data class ImageItem2(
    @JvmField val id: Int = 0,
    @JvmField val imageId: Int = 0,
    @JvmField val url: String = "",
    @JvmField val previewUrl: String? = null,
    @JvmField val originalUrl: String? = null,
    @JvmField val displayUrl: String? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val placeholder: String? = null,
    @JvmField val size: String = "",
    @JvmField val ratio: Float = 0f,
    @JvmField val aspectRatio: Float = 0f,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val premium: Boolean = false,
    @JvmField val isAiGenerated: Boolean = false,
    @JvmField val isProcessing: Boolean = false,
    @JvmField val type: String? = null,
) : Parcelable
