package com.daltarel.freepik.features.collections.presentation.ui

import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2

import base.BaseViewModel

import navigation.Navigator

class CollectionOptionsFragmentViewModel(
    private val navigator: Navigator,
    private val collectionRepository: e0_2,
) : BaseViewModel() {

    /**
     * Name, description and privacy are held separately so each field can be observed on its own.
     */
    val name = f0_2<String>()
    val description = f0_2<String>()
    val isPrivate = f0_2<Boolean>()

}
