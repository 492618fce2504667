/*
 * Exposes the title, subtitle, description, image URL, button text, step count and page index of a
 * how-to-edit pager screen as mutable LiveData. Every field starts with no value, and this class
 * never assigns one, so it is set from outside.
 */
package com.daltarel.freepik.features.how_edit.presentation.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.HowToEditRepository

class HowToEditPagerViewModel(
    private val repository: HowToEditRepository,
) : BaseViewModel() {

    val pageIndex: MutableLiveData<Int> = MutableLiveData()
    val pageTitle: MutableLiveData<String> = MutableLiveData()
    val pageSubtitle: MutableLiveData<String> = MutableLiveData()
    val pageDescription: MutableLiveData<String> = MutableLiveData()
    val stepCount: MutableLiveData<Int> = MutableLiveData()
    val buttonText: MutableLiveData<String> = MutableLiveData()
    /**
     * Typed Any?, so observers get whatever value is posted to it, null included.
     */
    val finishSection: MutableLiveData<Any?> = MutableLiveData()
    val imageUrl: MutableLiveData<String> = MutableLiveData()

}
