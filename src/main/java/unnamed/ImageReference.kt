/*
 * UploadedImage holds a dataUrl and ExistingImage holds an identifier; their toString output uses
 * the shorter names Uploaded and Existing.
 */
package unnamed

sealed interface ImageReference {
    data class UploadedImage(
        val dataUrl: String
    ) : ImageReference {
        override fun toString(): String = "Uploaded(dataUrl=$dataUrl)"
    }

    data class ExistingImage(
        val identifier: String
    ) : ImageReference {
        override fun toString(): String = "Existing(identifier=$identifier)"
    }
}
