/*
 * Builds a recreate configuration from a creation's view form plus the profile loader, catalog and
 * request builder, with loading shown meanwhile.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.Creation
import unnamed.ImageGeneratorWrapperView
import unnamed.buildImageRecreateConfig
import unnamed.toView

internal suspend fun CreationImageDetailFragmentViewModel.recreateCreationCoroutine(creation: Creation) {
    try {
        mutableUiState.update { it.copy(isLoading = true) }
        val options: ImageGeneratorWrapperView = buildImageRecreateConfig(creation.toView(), userProfileLoader, catalog, requestBuilder)
        mutableUiState.update { it.copy(isLoading = false, recreateConfig = options) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        mutableUiState.update { it.copy(isLoading = false, error = e.message ?: "error_recreating") }
    }
}
