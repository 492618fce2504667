/*
 * Keeps a position twice: a LiveData that starts with no value, and a plain field starting at 0.
 */
package com.daltarel.freepik.features.resources.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class ResourceDetailsActivityViewModel : ViewModel() {

    val positionLiveData: MutableLiveData<Int> = MutableLiveData()

    var selectedPosition = 0
}
