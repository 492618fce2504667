package com.daltarel.freepik.features.designer.presentation.ui

import androidx.lifecycle.ViewModel
import media.MediaRepository

class DesignerActivityViewModel(
    private val repository: MediaRepository,
) : ViewModel() {

    /**
     * Starts as null and nothing in this class assigns it, so callers must set it.
     */
    var selectedId: Int? = null
}
