package com.daltarel.freepik.features.reimagine.presentation.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import downloads.DownloadItem
import errors.ErrorModel
import hc.G_2
import hc.V_2
import images.GetImageUseCase
import images.ImageRepository
import images.ImageResultUseCase
import images.UploadImageUseCase
import preferences.PreferencesStore

class ReimagineFragmentViewModel(
    private val getImageUseCase: GetImageUseCase,
    private val uploadUseCase: UploadImageUseCase,
    private val resultUseCase: ImageResultUseCase,
    private val preferencesStore: PreferencesStore,
    private val analyticsTracker: AnalyticsTracker,
    private val imageRepository: ImageRepository,
) : ViewModel() {

    var imageUrl: String? = null

    /**
     * UI state to response in the view
     */
    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: DownloadItem? = null,
        val error: ErrorModel? = null,
    )

    /**
     * Starts from the defaults: no dialog, no error, download not finished.
     */
    private val mutableState = V_2.a(UiState())

    /**
     * UI state to response in the view
     */
    val uiState = G_2(mutableState)

    /**
     * Clears only the back-confirmation flag; every other field keeps its current value.
     */
    fun resetState() {
        // Retry until the new state is set atomically
        do {
            // Read again on each pass so a retry copies the latest state, not a stale one.
            val state = mutableState.value
        } while (!mutableState.d(state, state.copy(showBackConfirmationDialog = false)))
    }
}
