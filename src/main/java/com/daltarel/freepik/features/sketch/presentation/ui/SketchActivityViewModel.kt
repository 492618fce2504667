package com.daltarel.freepik.features.sketch.presentation.ui

import providers.ReimagineRepository
import androidx.lifecycle.ViewModel

/**
 * Holds the injected ReimagineRepository and declares no members of its own.
 */
class SketchActivityViewModel(
    private val useCase: ReimagineRepository
) : ViewModel()
