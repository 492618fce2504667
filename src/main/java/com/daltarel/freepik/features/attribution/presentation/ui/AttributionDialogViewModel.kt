/*
 * Hilt-injected ViewModel that exposes LiveData for the downloaded count, the total count and an
 * error message, and holds the API and share repositories.
 */
package com.daltarel.freepik.features.attribution.presentation.ui

import data.ApiRepository
import share.ShareRepository
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AttributionDialogViewModel @Inject constructor(
    private val repository: ApiRepository,
    private val shareRepository: ShareRepository,
) : BaseViewModel() {
    /**
     * This has no initial value, so observers get no callback until a count is set or posted.
     */
    val downloadedCount = MutableLiveData<Int>()
    val totalCount = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
}
