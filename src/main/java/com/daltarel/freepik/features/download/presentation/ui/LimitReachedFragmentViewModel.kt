package com.daltarel.freepik.features.download.presentation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import resource.LimitRepository

@HiltViewModel
class LimitReachedFragmentViewModel
@Inject
constructor(
        private val limitRepository: LimitRepository,
) : ViewModel() {

    // Both limit flags start false, so no limit is shown until the state is updated.
    data class UiState(
            val limitFree: Boolean = false,
            val limitPremium: Boolean = false,
    )

    // The writable flow stays private; the screen collects uiState instead.
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()
}
