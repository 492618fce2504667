package com.daltarel.freepik.features.editor.presentation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// Member-less like the other web tools' activity view models (Expand, Sketch, Reimagine); the
// restored constructor named a repository type that exists nowhere and was never read.
@HiltViewModel
class PhotoEditorActivityViewModel @Inject constructor() : ViewModel() {

    /**
     * Null until a caller sets it. As a ViewModel field it survives configuration changes.
     */
    var imageUrl: String? = null

}
