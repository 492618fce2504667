/*
 * Hilt-injected ViewModel that keeps the attribution link and any error in a StateFlow UI state
 * and copies that link to the system clipboard. The screen passes in its own ClipboardManager and
 * Resources, so the ViewModel keeps no reference to them. messageResId is a separate LiveData that
 * carries a string resource id.
 */
package com.daltarel.freepik.features.attribution.presentation.ui

import core.DispatcherProvider
import attribution.AttributionRepository
import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltarel.freepik.R
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AttributionGuideViewModel @Inject constructor(

		private val repository: AttributionRepository,

		private val dispatcher: DispatcherProvider

) : ViewModel() {

		private val mutableUiState = MutableStateFlow(UiState())
		val uiState = mutableUiState.asStateFlow()
		val messageResId = MutableLiveData<Int>()

		/**
		 * Both fields default to null, so the first state has no link and no error.
		 */
		data class UiState(
				val link: String? = null,
				val error: ErrorModel?  = null,
				)

		fun copyToClipboard(clipboard: ClipboardManager, resources: Resources) {
				val label = resources.getString(R.string.clipboard_attribution_label)
				val link = uiState.value.link

				// The link is read when the method is called, so the clip holds whatever the state
				// has at that moment. A null link produces an empty clip and does not fail.
				val clip = ClipData.newPlainText(label, link ?: "")
				clipboard.setPrimaryClip(clip)
		}
}
