/*
 * Opens the picker that matches the gallery type in dispatchers, then routes the picked URIs. A
 * single video goes to video creation or to frame extraction, and anything else goes into the UI
 * state's uris. Video mode picks one item, All mode may pick several up to remainingSelections(),
 * and other modes pick one photo or video. An empty result changes nothing.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun FramePickerViewModel.openGalleryForPickImage() {
    val results: List<Uri> = when (dispatchers) {
        GalleryType.Video -> {
            val selectionLimit = 1
            val allowMultiple = false
            (imageRepository.source as GalleryDataSource).fetchItemsFallback(GalleryType.Video, allowMultiple, selectionLimit)
        }
        GalleryType.All -> {
            // Multiple selection is allowed only when more than one pick remains.
            val selectionLimit = remainingSelections()
            useCase.repository.pickMedia(GalleryType.All, selectionLimit > 1, remainingSelections())
        }
        else -> {
            val selectionLimit = 1
            val allowMultiple = false
            selectionSource.repository.pickMedia(GalleryType.PhotoAndVideo, allowMultiple, selectionLimit)
        }
    }
    if (results.isNotEmpty()) {
        if (dispatchers != GalleryType.All) {
            val uri = results.first()
            // In Video mode the MIME type is not looked up, so the pick goes to uris rather than
            // to handleVideoCreation.
            val mimeType: String? = if (dispatchers != GalleryType.Video) context.contentResolver.getType(uri) else null
            if (mimeType != null && mimeType.startsWith("video/", false)) {
                handleVideoCreation(uri, null)
            } else {
                uiStateFlowMutable.update { state -> state.copy(uris = results) }
            }
        } else if (dispatchers != GalleryType.All || results.size != 1) {
            uiStateFlowMutable.update { state -> state.copy(uris = results) }
        } else {
            val uri = results.first()
            val mimeType: String? = context.contentResolver.getType(uri)
            if (mimeType != null && mimeType.startsWith("video/", false)) {
                uiStateFlowMutable.update { state -> state.copy(videoFrameLoading = true) }
                // Frame extraction runs on DefaultCoroutineScope.dispatcher after
                // videoFrameLoading has been set.
                withContext(DefaultCoroutineScope.dispatcher) {
                    extractVideoFrames(uri)
                }
            } else {
                uiStateFlowMutable.update { state -> state.copy(uris = results) }
            }
        }
    }
}
