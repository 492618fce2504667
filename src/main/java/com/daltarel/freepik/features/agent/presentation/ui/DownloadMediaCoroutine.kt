/*
 * Downloads a URL's media for AgentFragment. Success sends CreationDownloaded to the view model,
 * and any thrown failure shows an error message while a binding exists.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import android.net.Uri
import com.daltarel.freepik.R
import unnamed.showMessage

suspend fun AgentFragment.downloadMedia(url: String, identifier: String) {
    val result = runCatching {
        // A URL without path segments yields an empty file name.
        val fileName = Uri.parse(url).lastPathSegment ?: ""
        downloadMediaUseCase.download(url = url, fileName = fileName)
    }
    if (result.isSuccess) {
        getViewModel().handleIntent(AgentViewModel.AgentIntent.CreationDownloaded(identifier))
    }
    if (result.isFailure) {
        binding?.rootLayout?.let { layout ->
            val message = getString(R.string.error_download_unknown)
            layout.showMessage(text = message)
        }
    }
}
