package com.daltarel.freepik.features.sketch.presentation.ui

import androidx.lifecycle.ViewModel

/**
 * Declares no members of its own.
 */
class SketchActivityViewModel : ViewModel()
