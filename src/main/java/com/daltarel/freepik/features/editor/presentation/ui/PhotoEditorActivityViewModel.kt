package com.daltarel.freepik.features.editor.presentation.ui

import reimagine.ReimagineRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhotoEditorActivityViewModel @Inject constructor(
    private val editorRepository: ReimagineRepository
) : ViewModel() {

    /**
     * Null until a caller sets it. As a ViewModel field it survives configuration changes.
     */
    var imageUrl: String? = null

}
