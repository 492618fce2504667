/*
 * Waits one second, marks the state as downloading at zero progress, then saves the in-memory
 * bitmap or downloads the image.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ImageItem

private suspend fun ImageGeneratorFragmentViewModel.continueDownloadRequest(imageMain: ImageItem) {
      delay(1000L)

      _uiState.update { it.copy(isDownloading = true, downloadProgress = 0) }

      val bmp = imageMain.bitmap

      // Save the in-memory bitmap when present, otherwise download the image
      if (bmp != null) {
        // Both branches are launched rather than awaited, so this function returns before the save
        // or download finishes.
        viewModelScope.launch { saveBitmap(bmp) }
      } else {
        viewModelScope.launch { downloadFromUrl() }
      }
    }
