package com.daltarel.freepik.features.bgremover.presentation.ui

import android.net.Uri
import androidx.lifecycle.ViewModel

/** Keeps BgRemoverActivity's launch extras across configuration changes. */
class BgRemoverViewModel : ViewModel() {
    var previewUrl: String? = null
    var resourceId: Int = 0
    var uri: Uri? = null
}
