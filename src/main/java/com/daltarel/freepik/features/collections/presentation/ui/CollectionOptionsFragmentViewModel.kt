/*
 * Holds a collection's editable name, description and privacy flag as MutableLiveData, next to a
 * navigator and a LiveData passed in as the repository.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import navigation.Navigator

class CollectionOptionsFragmentViewModel(
    private val navigator: Navigator,
    private val collectionRepository: LiveData<*>,
) : BaseViewModel() {

    val name = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val isPrivate = MutableLiveData<Boolean>()

}
