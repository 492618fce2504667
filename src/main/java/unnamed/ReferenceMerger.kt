package unnamed

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

/**
 * Merges uploaded reference URIs back into the images/imagesTagged lists.
 */
object ReferenceMerger {

    class UploadedReferences(val images: List<ImageMetadata>, val imagesTagged: List<Author>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UploadedReferences) return false
            if (images != other.images) return false
            if (imagesTagged != other.imagesTagged) return false
            return true
        }

        override fun hashCode(): Int {
            var result = images.hashCode()
            result = 31 * result + imagesTagged.hashCode()
            return result
        }

        override fun toString(): String {
            return "UploadedReferences(images=$images, imagesTagged=$imagesTagged)"
        }
    }

    /**
     * Applies [uploadOutputs] (image identifier → uploaded URI) to [rawImages] and
     * [rawImagesTagged].
     *
     * Images whose `identifier` appears in [uploadOutputs] get the uploaded URI as `preview`.
     *
     * A tagged image matches an uploaded identifier either by its `url` or, when it has a
     * `previewUri`, by that URI being the original preview of the uploaded image; its `url`
     * is then replaced with the uploaded URI.
     *
     * If [uploadOutputs] is empty, returns the lists unchanged.
     */
    fun merge(
        rawImages: List<ImageMetadata>,
        rawImagesTagged: List<Author>,
        uploadOutputs: LinkedHashMap<String, Uri>,
    ): UploadedReferences {
        if (uploadOutputs.isEmpty()) return UploadedReferences(rawImages, rawImagesTagged)
        val byId = rawImages.filter { it.identifier != null && uploadOutputs.containsKey(it.identifier) }
            .associate { it.identifier!! to it.preview }
        return UploadedReferences(
            rawImages.map { image ->
                val identifier = image.identifier
                if (identifier != null) {
                    val uri = uploadOutputs[identifier]
                    if (uri != null) {
                        image.copy(preview = uri)
                    } else image
                } else {
                    image
                }
            },
            rawImagesTagged.map { tagged ->
                val preview = uploadOutputs.keys.firstOrNull {
                    it == tagged.url || (tagged.previewUri != null && tagged.previewUri == byId[it])
                }
                if (preview != null) {
                    tagged.copy(url = uploadOutputs.getValue(preview).toString())
                } else tagged
            },
        )
    }
}
