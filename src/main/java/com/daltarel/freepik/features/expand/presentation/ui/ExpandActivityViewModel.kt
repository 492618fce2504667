package com.daltarel.freepik.features.expand.presentation.ui

import androidx.lifecycle.ViewModel
import media.MediaRepository

class ExpandActivityViewModel(
    private val repository: MediaRepository,
) : ViewModel() {

    /**
     * Starts as null and nothing in this class assigns it, so callers must set it.
     */
    var id: String? = null
}
