/*
 * Declares the immutable state of a projects screen: a loading skeleton flag, an empty-view flag,
 * an optional error and list items.
 */
package com.daltarel.freepik.features.projects.presentation.ui

import androidx.lifecycle.ViewModel
import adapter.AdapterItem

class ProjectsFragmentViewModel : ViewModel() {
  data class UiState(
    val skeleton: Boolean = false,
    val emptyView: Boolean = false,
    val error: errors.UiError? = null,
    val data: List<AdapterItem> = emptyList(),
  )
}
