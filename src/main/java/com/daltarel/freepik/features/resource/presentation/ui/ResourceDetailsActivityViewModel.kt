/*
 * Holds the ids passed to the resource details screen and a list of related resources, as LiveData
 * kept across configuration changes.
 */
package com.daltarel.freepik.features.resource.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import resources.ResourceItem
import java.util.ArrayList

class ResourceDetailsActivityViewModel() : ViewModel() {

    val imageId = MutableLiveData<Int>()
    val relatedResources = MutableLiveData<ArrayList<ResourceItem>>()

    /**
     * Params from previous screen
     * */
    val screenId = MutableLiveData<Int>()

    init {
        MutableLiveData<Any>()
    }
}
