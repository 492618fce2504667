package com.daltarel.freepik.features.resources.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2

class ResourceDetailsActivityViewModel : ViewModel() {

    val positionLiveData: y_2<Int> = y_2()

    /**
     * Starts at 0; this class never copies it into positionLiveData.
     */
    var selectedPosition = 0
}
