/*
 * Trims the video, then updates the clip state and starts a new upload. The upload only happens if
 * trimming gave a file, and it is launched in viewModelScope, so this function returns without
 * waiting for it.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Trims the referenced video, removes the old reference from the clip state and
 * uploads the trimmed file with the trim range recorded in its source.
 */
internal suspend fun VideoGeneratorFragmentViewModel.applyVideoReferenceTrim(
    source: VideoRefSource,
    trim: TrimRange,
    identifier: String,
) {
    // trimVideo runs on Dispatchers.Main, and getOrNull turns a failed result into null.
    val trimmedFile: File? = withContext(Dispatchers.Main) {
        navigationTracker.trimVideo(
                source.originalUri,
                trim.startMs,
                trim.endMs,
            )
    }.getOrNull()
    // On failure only the error message is set; references, pending uploads and pending state are
    // left as they were.
    if (trimmedFile == null) {
        _uiState.update {
            it.copy(
                error = StringLookup.getString(
                    appContext,
                    com.daltarel.freepik.R.string.error_uploading_video,
                ),
            )
        }
        return
    }

    val refs = state.clip.references.references
    if (refs != null) {
        // Tagged entries match either form of the identifier, so "video_42" removes tags with
        // "video_42" or "42". Plain images match only the full form.
        val identifierWithoutPrefix = identifier.removePrefix("video_")
        val updatedImages = refs.images.filterNot { it.identifier == identifier }
        val updatedImagesTagged = refs.imagesTagged.filter {
            it.identifier != identifier && it.identifier != identifierWithoutPrefix
        }
        // Renumber the remaining tagged references by their position.
        val reLabeled = updatedImagesTagged.mapIndexed { i, tagged ->
            tagged.copy(
                preview = MathUtils2.labelFor(i + 1, VideoGeneratorFragmentViewModel.attachmentTag(tagged)),
            )
        }
        // The nested copies replace only the two reference lists and keep the rest of the clip
        // state.
        state = state.copy(
            clip = state.clip.copy(
                references = state.clip.references.copy(
                    references = refs.copy(images = updatedImages, imagesTagged = reLabeled),
                ),
            ),
        )
        // The pending upload is dropped only when references exist, but clearPendingState below
        // runs in both cases.
        pendingUploads.remove(identifier)
    }
    clearPendingState()

    val trimmedUri = Uri.fromFile(trimmedFile)
    val trimmedMetadata = ImageMetadata(trimmedUri, trimmedUri)
    val newSource = source.copy(trim = trim)
    // The source carries the new trim range, so the uploaded reference records how it was cut.
    viewModelScope.launch {
        uploadVideoReference(
            true,
            trimmedMetadata,
            trimmedFile,
            newSource,
        )
    }
}
