/*
 * Uploads template reference images concurrently, then clears the reference-image toast and
 * signals a state change.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import unnamed.PendingUpload

internal suspend fun ImageGeneratorViewModel.applyTemplateReferenceImages(pendingUploads: List<PendingUpload>) {
    coroutineScope {
        // awaitAll waits for every upload; if one throws, it is rethrown and the lines after it do
        // not run.
        pendingUploads.map { upload -> async { uploadPendingImage(upload.uri) } }.awaitAll()
    }
    _uiState.update { it.copy(referenceImageActionToast = null) }
    notifyChanged()
}
