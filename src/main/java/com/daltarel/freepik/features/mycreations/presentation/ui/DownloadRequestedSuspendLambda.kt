/*
 * Downloads a creation's media and saves its id as a tag; other failures become a localized
 * download error in the UI state.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri

import com.daltarel.freepik.R

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

import unnamed.CreationView

internal suspend fun CreationVideoDetailFragmentViewModel.onDownloadRequested(url: String, creation: CreationView) {
    try {
        val uri = Uri.parse(url).lastPathSegment ?: ""
        downloadMediaUseCase(url, uri, creation.id.toInt())
        resourceTagSaver.saveTags(listOf(creation.id.toString()))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing a download error.
        throw e
    } catch (e: Exception) {
        mutableUiState.update { it.copy(error = resourceProvider.getString(R.string.error_download_unknown)) }
    }
}
