/*
 * Holds a nullable prompt string for its screen, next to an injected repository.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import reimagine.ReimagineRepository

import androidx.lifecycle.ViewModel

class TextToImageActivityViewModel(
    private val repository: ReimagineRepository
) : ViewModel() {

    var prompt: String? = null
}
