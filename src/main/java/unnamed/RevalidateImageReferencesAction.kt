package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

// Re-checks the tagged references of the current model input that are not videos. References the
// resolver flags are dropped from both the resolved `images` and the `imagesTagged` list (the
// remaining tags are renumbered) and the resolver's message is surfaced via `uiState.prompt`.
// When none is flagged but a reference could not be used as is, the "image reference was
// adjusted" message is surfaced instead.
suspend fun VideoGeneratorViewModel.revalidateExistingImageReferences() {
    val mediaType = MediaType.VIDEO
    val model = currentState.clip.model ?: return
    val inputName = findImageInputName() ?: return
    val spec = model.resolveConfig(inputName) ?: return
    val references = currentState.editState.inputs.references ?: return
    val allTagged = references.imagesTagged.orEmpty()
    // Video references are never re-checked and always keep their tag.
    val candidates = allTagged.filter { it.type != mediaType.apiValue }
    if (candidates.isEmpty()) return

    val invalidUrls = mutableSetOf<Uri>()
    var toastMessage: String? = null
    var anyInvalid = false
    candidates.forEach { tag ->
        val url = tag.preview ?: return@forEach
        // Only non-web URIs are re-checked. A tag with no preview, or one the resolver returns
        // null for, is left as it is.
        if (!url.isNonWebUri) return@forEach
        val resolved = uriResolver.resolve(url = url, spec = spec) ?: return@forEach
        if (!resolved.isValid) {
            invalidUrls += url
            toastMessage = resolved.formatReferenceError()
        } else {
            anyInvalid = true
        }
    }

    if (invalidUrls.isNotEmpty()) {
        // Images are matched by preview alone, so every image sharing a flagged URI is removed.
        val updatedImages = references.images.orEmpty().filterNot { it.preview in invalidUrls }
        var nextIndex = 1
        // Surviving tags, videos included, are renumbered from 1 in list order. For example, tags
        // 1, 2, 3 with 2 dropped become 1, 2.
        val updatedTagged =
            allTagged
                .filterNot { it.type != mediaType.apiValue && it.preview in invalidUrls }
                .map { tag -> tag.copy(label = numberedTag(nextIndex++, getAttachmentTag(tag))) }

        currentState =
            currentState.copy(
                editState =
                    currentState.editState.copy(
                        inputs =
                            currentState.editState.inputs.copy(
                                references =
                                    references.copy(
                                        images = updatedImages,
                                        imagesTagged = updatedTagged,
                                    ),
                            ),
                    ),
            )
        // When several references are flagged, the message from the last one in list order is
        // shown.
        uiState.update { it.copy(prompt = toastMessage) }
    } else if (anyInvalid) {
        uiState.update {
            it.copy(prompt = StringResolver.getStringById(resourceProvider, R.string.image_reference_was_adjusted))
        }
    }
}
