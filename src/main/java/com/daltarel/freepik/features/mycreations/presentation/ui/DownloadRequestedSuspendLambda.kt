package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri

import com.daltarel.freepik.R

import kotlinx.coroutines.flow.update

import unnamed.CreationView
import unnamed.UiHelpers

internal suspend fun CreationVideoDetailFragmentViewModel.onDownloadRequested(url: String, creation: CreationView) {
    try {
        // The display name is empty when the URL has no last path segment.
        val uri = Uri.parse(url).lastPathSegment ?: ""
        // A non-numeric creationId makes toInt throw, which ends in the generic download error.
        downloadUseCase.download(url = url, displayName = uri, creationId = creation.creationId.toInt())
        // Tags are saved only if the download call returns without throwing.
        resourceTagSaver.saveTags(listOf(creation.creationId))
    } catch (e: Exception) {
        uiState.update { it.copy(error = UiHelpers.getStringById(stringResolver, R.string.error_download_unknown)) }
    }
}
