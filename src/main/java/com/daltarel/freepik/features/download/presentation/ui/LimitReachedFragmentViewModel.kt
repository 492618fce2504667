package com.daltarel.freepik.features.download.presentation.ui

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AssetRepository
import unnamed.BaseViewModel
import unnamed.onUiReadyContinuation

/**
 * View model of the "limit reached" screen: on UI ready it reads the user's wallet and tells
 * whether the user is a registered free user or not logged in at all.
 */
@HiltViewModel
class LimitReachedFragmentViewModel
@Inject
constructor(
        val userWalletRepository: AssetRepository,
) : BaseViewModel() {

    // Both flags start false, so nothing user-specific is shown until the wallet is read.
    data class UiState(
            val isUserFreemium: Boolean = false,
            val isUserUnLogged: Boolean = false,
    )

    val uiState = MutableStateFlow(UiState())

    fun onUiReady() {
        viewModelScope.launch { onUiReadyContinuation(this@LimitReachedFragmentViewModel) }
    }
}
