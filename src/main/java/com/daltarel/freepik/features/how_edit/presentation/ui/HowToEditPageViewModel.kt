/*
 * Holds a title and a list of how-to-edit pages as observable LiveData; both start unset, and
 * nothing in this class assigns them.
 */
package com.daltarel.freepik.features.how_edit.presentation.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import model.HowToEditPage

class HowToEditPageViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val pages = MutableLiveData<List<HowToEditPage>>()
}
