package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Asynchronously loads the description for a creation of type Video and updates the UI state
 * metadata with classification badges indicating attributes like references, aspect ratio,
 * camera motion, framerate (fps), and resolution (height).
 *
 * @param initial The creation whose associated description is retrieved from its api and mode.
 */
internal suspend fun CreationDetailViewModel.loadCreationVideoDetails(initial: CreationModel) {
    // A failed fetch falls back to initial.mode, so the description badge shows the mode instead
    // of being left out.
    val description = try {
        recreateCreationUseCase.fetchDescription(initial.api, initial.mode)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        initial.mode
    }

    // Badges appear in the order of the checks below: references, description, aspect ratio,
    // camera motion, fps, height.
    val metadataTags: MutableList<DetailBadge> = mutableListOf()
    // With no creation, no badges are built and metadata is cleared, even if a description was
    // fetched.
    creation?.let { creation ->
        if (creation.imageReferences.isNotEmpty()) {
            val references = resourceProvider.getQuantityString(
                R.plurals.references_count,
                creation.imageReferences.size,
                creation.imageReferences.size
            )

            metadataTags.add(
                DetailBadge(
                    text = references,
                    references = creation.imageReferences,
                    style = BadgeStyle.OUTLINED_WHITE
                )
            )
        }
        if (description.isNotEmpty()) {
            metadataTags.add(
                DetailBadge(
                    text = description,
                    style = BadgeStyle.OUTLINED
                )
            )
        }
        if (creation.aspectRatio.isNotEmpty()) {
            metadataTags.add(
                DetailBadge(
                    text = creation.aspectRatio,
                    style = BadgeStyle.OUTLINED
                )
            )
        }
        if (creation.cameraMotion.isNotEmpty()) {
            metadataTags.add(
                DetailBadge(
                    text = creation.cameraMotion,
                    style = BadgeStyle.OUTLINED
                )
            )
        }
        // Zero or negative fps gives no badge; 24 becomes "24 fps".
        if (creation.fps > 0) {
            metadataTags.add(
                DetailBadge(
                    text = "${creation.fps} fps",
                    style = BadgeStyle.OUTLINED
                )
            )
        }
        // A height of 1080 becomes "1080p".
        if (creation.height > 0) {
            metadataTags.add(
                DetailBadge(
                    text = "${creation.height}p",
                    style = BadgeStyle.OUTLINED
                )
            )
        }
    }

    // No badges means an empty metadata list rather than a group with no tags.
    uiState.update { state ->
        state.copy(
            metadata = if (metadataTags.isNotEmpty()) listOf(TagsGroupView(metadataTags, true)) else listOf()
        )
    }
}

/**
 * The localized description of the video model that made a creation, found by its api and mode in
 * the video models list; the mode itself when the list has no such model.
 */
private suspend fun GetVideoAiModelsUseCase.fetchDescription(api: String, mode: String): String {
    val modes = (getVideoAiModels() as? Result2.Success)?.value ?: return mode
    val model = modes.flatMap { it.models.orEmpty() }.firstOrNull { it.api == api && it.mode == mode }
    return model?.localization?.description?.takeIf { it.isNotEmpty() } ?: mode
}
