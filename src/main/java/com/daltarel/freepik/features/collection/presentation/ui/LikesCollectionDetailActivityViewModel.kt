/*
 * Keeps a private navigator and exposes a mutable LiveData loading flag for a detail screen.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import navigation.Navigator

class LikesCollectionDetailActivityViewModel(
    private val navigator: Navigator
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
}
