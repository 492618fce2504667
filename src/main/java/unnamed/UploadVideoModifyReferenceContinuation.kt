package unnamed

import android.net.Uri

/**
 * Resolves the video at [uri] to a local path, uploads it as a modification reference
 * and returns the URI of the uploaded file as text.
 */
suspend fun ScreenDependencies.uploadVideoModifyReference(uri: Uri): Result2<String> =
    when (val path = Preconditions2.resolvePath(context, uri, "")) {
        // A path that cannot be resolved fails with MissingUri before any upload.
        null -> Result2.Failure(ApiError.MissingUri)
        else -> when (val resolved = dataSource.resolveReferences(null, null, path)) {
            is Result2.Success -> {
                // A null or blank assetId counts as failure and is reported as a message error.
                val id = resolved.data.assetId?.toString()
                    ?.takeIf { it.isNotBlank() }
                if (id != null) Result2.Success(id)
                else Result2.Failure(ApiError.MessageError(0))
            }

            is Result2.Failure -> resolved
        }
    }
