/*
 * Downloads a creation's media under a file name taken from the URL's last path segment, then
 * saves the creation id as a tag.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.Creation

/** Downloads the image and reports the creation as downloaded; a failure shows the generic error. */
internal suspend fun CreationImageDetailFragmentViewModel.downloadRequestedCoroutine(creation: Creation, url: String) {
    try {
        // A URL with no last path segment gives an empty file name instead of failing.
        val fileName: String = Uri.parse(url).lastPathSegment ?: ""
        downloadMediaUseCase(url, fileName, creation.id.toInt())
        resourceTagSaver.saveTags(listOf(creation.id.toString()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        mutableUiState.update { it.copy(error = resourceProvider.getString(R.string.error_download_unknown)) }
    }
}
