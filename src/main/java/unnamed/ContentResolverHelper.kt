package unnamed

import android.content.Context
import android.net.Uri
import android.util.Base64

/**
 * The graph's ImageUploadSource (FragmentComponentAbsentTargets builds it over the application
 * context): the picked image's bytes, read through the content resolver, as the base64 text the
 * creation and generation requests take; null when the image cannot be read.
 */
class ContentResolverHelper(private val context: Context) : ImageUploadSource {
    override suspend fun upload(uri: Uri): String? = runCatching {
        context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
    }.getOrNull()
}
