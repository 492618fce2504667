/*
 * Saves a bitmap asynchronously in the view model's scope via bitmapSaver, using a generated file
 * name and a fixed subfolder.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.localizedString

fun ImageGeneratorFragmentViewModel.saveImageBitmap(bitmap: Bitmap) {
    viewModelScope.launch {
        val saved = bitmapSaver(
            bitmap = bitmap,
            fileName = ImageGeneratorFragmentViewModel.generateFileName(),
            subfolder = "Magnific",
        )
        // Only failure updates state: loading is cleared and a localized download-failed message
        // is set, while success leaves state unchanged.
        if (!saved) {
            _state.update {
                it.copy(
                    isLoading = false,
                    error = localizedString(appContext, R.string.download_failed_message),
                )
            }
        }
    }
}
