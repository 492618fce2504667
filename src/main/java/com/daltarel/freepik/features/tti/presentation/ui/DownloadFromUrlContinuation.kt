/*
 * Downloads the selected image by its url, returning without effect when no image or no url is
 * selected.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import android.net.Uri

internal suspend fun ImageGeneratorFragmentViewModel.downloadFromUrl() {
    val image = uiState.valueFlow.value.selectedImage ?: return
    val url = image.url ?: return
    
    // Notification id is the url's hash; a url with no last path segment gives an empty file name.
    downloader.download(
        url = url,
        fileName = Uri.parse(url).lastPathSegment ?: "",
        notificationId = url.hashCode(),
        downloadDirectory = ImageGeneratorFragmentViewModel.downloadDirectory()
    )
}
