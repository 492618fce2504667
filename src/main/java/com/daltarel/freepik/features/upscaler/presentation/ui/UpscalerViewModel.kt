package com.daltarel.freepik.features.upscaler.presentation.ui

import androidx.lifecycle.ViewModel

/** Keeps the screen's launch arguments across configuration changes. */
class UpscalerViewModel : ViewModel() {
    /** The image to upscale, from the "freepik:url" extra; null without one. */
    var url: String? = null

    /** The creation behind [url], from the "freepik:creation_id" extra; null without one. */
    var creationId: Long? = null
}
