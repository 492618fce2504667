/*
 * Holds the search screen's state as LiveData so it survives activity recreation. The activity and
 * its menu read and write these values directly.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.daltarel.freepik.features.common.presentation.model.ResourceLikedView

import java.util.ArrayList

import filtermodel.FilterState

class SearchResultActivityViewModel : ViewModel() {

    val query = MutableLiveData<String>()
    val filters = MutableLiveData<FilterState>()
    val showFilterBadge = MutableLiveData<Boolean>()
    val filtersApplied = MutableLiveData<Boolean>()
    val sortOrder = MutableLiveData<String>()
    val likedResources = MutableLiveData<ArrayList<ResourceLikedView>>()

    init {
        // Only filters gets an initial value, a default FilterState. Every other field stays null
        // until something sets it.
        filters.value = FilterState()
    }

}
