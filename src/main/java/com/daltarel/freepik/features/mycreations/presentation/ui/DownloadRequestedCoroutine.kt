package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun CreationImageDetailFragmentViewModel.downloadRequestedCoroutine(creation: EyrosCreation, url: String) {
    try {
        // A URL with no last path segment gives an empty file name, which is still passed on.
        val fileName: String = Uri.parse(url).lastPathSegment ?: ""
        downloader.download(url, fileName, creation.creationId.toInt())
        // Reached only when download returns without throwing.
        imageService.markDownloaded(listOf(creation.creationId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        _uiState.update { it.copy(errorMessage = resources.getString(R.string.error_download_unknown)) }
    }
}
