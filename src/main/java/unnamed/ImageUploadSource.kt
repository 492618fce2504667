package unnamed

import android.net.Uri

/** Uploads a local image for CreationUploader; gives the uploaded resource's reference, or null when the upload fails. */
interface ImageUploadSource {
    suspend fun upload(uri: Uri): String?
}
