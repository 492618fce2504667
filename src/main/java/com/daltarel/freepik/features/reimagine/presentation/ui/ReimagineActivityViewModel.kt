package com.daltarel.freepik.features.reimagine.presentation.ui

import androidx.lifecycle.ViewModel
import reimagine.ReimagineRepository

class ReimagineActivityViewModel(
    private val useCase: ReimagineRepository,
) : ViewModel() {

    /**
     * Starts null; kept in the ViewModel so the path outlives activity recreation.
     */
    var imagePath: String? = null
}
