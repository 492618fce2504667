package com.daltarel.freepik.features.editchat.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Metadata attached to an image reference selected by the user in the edit chat.
 *
 * Equality and hashing ignore [family].
 *
 * @property preview URI of the small preview thumbnail.
 * @property sourceUri URI of the full-resolution source image.
 * @property largePreview Optional larger preview [Uri]; null when none is available.
 * @property identifier Optional identifier of the image.
 * @property creationId Creation id of the image; null for pending stock references.
 * @property family Model family of the image, or null when unknown.
 * @property base64 Base64-encoded representation of the source image.
 * @property width Source image width in pixels (0 if unknown).
 * @property height Source image height in pixels (0 if unknown).
 * @property aspectRatio Aspect ratio string (e.g., "16:9", "1:1"), or null if unknown.
 * @property isVideo True when the reference is a video item.
 * @property stockId Catalog identifier of a stock reference.
 */
data class ImageMetadata(
    val preview: Uri,
    val sourceUri: Uri,
    val largePreview: Uri? = null,
    val identifier: String? = null,
    val creationId: Long? = null,
    val family: String? = null,
    val base64: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val aspectRatio: String? = null,
    val isVideo: Boolean = false,
    val stockId: String? = null,
) : Parcelable {

    /**
     * True for a reference selected from the stock that still lacks a [creationId].
     */
    val isPendingStockReference: Boolean
        get() = stockId != null && creationId == null

    /**
     * Compares every property except [family], so two references that differ only in family are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ImageMetadata) {
            if (preview == other.preview && sourceUri == other.sourceUri &&
                largePreview == other.largePreview && identifier == other.identifier &&
                creationId == other.creationId && base64 == other.base64 &&
                width == other.width && height == other.height && aspectRatio == other.aspectRatio &&
                isVideo == other.isVideo && stockId == other.stockId
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same properties as [equals] and also leaves out [family], so equal objects hash
     * alike. A field added to one must be added to the other. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = (width * 31 + height) * 31
        result = (preview.hashCode() + result) * 31
        result = (sourceUri.hashCode() + result) * 31
        result = (result + (largePreview?.hashCode() ?: 0)) * 31
        result = (result + (identifier?.hashCode() ?: 0)) * 31
        result = (result + (creationId?.hashCode() ?: 0)) * 31
        result = (result + base64.hashCode()) * 31
        result = (result + (aspectRatio?.hashCode() ?: 0)) * 31
        result = (result + isVideo.hashCode()) * 31
        return result + (stockId?.hashCode() ?: 0)
    }

    companion object {
        /**
         * Both URIs are empty and all optionals keep their defaults, so isPendingStockReference is
         * false.
         */
        fun empty() = ImageMetadata(preview = Uri.EMPTY, sourceUri = Uri.EMPTY)

        @JvmField
        val CREATOR: Parcelable.Creator<ImageMetadata> = Creator()
    }

    class Creator : Parcelable.Creator<ImageMetadata> {
        override fun createFromParcel(source: Parcel): ImageMetadata = ImageMetadata(
            preview = source.readParcelable<Uri>(ImageMetadata::class.java.classLoader)!!,
            sourceUri = source.readParcelable<Uri>(ImageMetadata::class.java.classLoader)!!,
            largePreview = source.readParcelable<Uri>(ImageMetadata::class.java.classLoader),
            identifier = source.readString(),
            creationId = @Suppress("DEPRECATION") when {
                // A leading 0 means no creationId was written; any other flag is followed by the
                // Long.
                source.readInt() == 0 -> null
                else -> source.readLong()
            },
            family = source.readString(),
            base64 = source.readString()!!,
            width = source.readInt(),
            height = source.readInt(),
            aspectRatio = source.readString(),
            isVideo = source.readInt() != 0,
            stockId = source.readString(),
        )

        override fun newArray(size: Int): Array<ImageMetadata?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Field order must match [Creator.createFromParcel] exactly, since values are read back by
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(preview, flags)
        writeParcelable(sourceUri, flags)
        writeParcelable(largePreview, flags)
        writeString(identifier)
        // A presence flag (0 or 1) comes before the value so that a null creationId survives the
        // round trip.
        @Suppress("DEPRECATION") when (creationId) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(creationId)
            }
        }
        // family is parceled even though equality ignores it, so it is kept when the object is
        // restored from a Parcel.
        writeString(family)
        writeString(base64)
        writeInt(width)
        writeInt(height)
        writeString(aspectRatio)
        // Read back as true for any non-zero value.
        writeInt(if (isVideo) 1 else 0)
        writeString(stockId)
    }
}
